/*
 * Turns each Boolean callback value into a ReceiveMoneyTask, carrying the binding and fragment,
 * and posts it to the root layout's message queue.
 */
package me.solvotix.android.presentation.zalnenia.receivemoney

import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import tasklisteners.ReceiveMoneyTask

class ReceiveMoneyBooleanObserver(
    private val binding: FragmentReceiveMoneyBinding,
    private val fragment: ReceiveMoneyFragment
) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        binding.rootLayout.post(ReceiveMoneyTask(value,binding,fragment))
    }
}
