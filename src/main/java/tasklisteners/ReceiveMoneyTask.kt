package tasklisteners

import android.view.View
import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment

/**
 * Posted on each keyboard change of the receive screen: while the keyboard is shown the tooltip
 * is hidden so the amount fields stay in view; it comes back when the keyboard closes.
 */
class ReceiveMoneyTask(
    private val keyboardShown: Boolean,
    private val binding: FragmentReceiveMoneyBinding,
    private val fragment: ReceiveMoneyFragment
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        binding.textViewTooltip1.visibility = if (keyboardShown) View.GONE else View.VISIBLE
    }
}
