/*
 * When invoked, calls moveViewUnderneath on the converted balance view, passing the balance view's
 * id and true, but only when the fragment's needsWrap returns true.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.moveViewUnderneath
import me.solvotix.android.databinding.FragmentSendMoneyBinding

class SendMoneyLayoutAction(
    private val fragment: SendMoneyFragment,
    private val binding: FragmentSendMoneyBinding
) : () -> Unit {
    override fun invoke() {
        if (fragment.needsWrap()) {
            binding.textViewBtcBalanceConvert.moveViewUnderneath(R.id.textViewBtcBalance, true)
        }
    }
}
