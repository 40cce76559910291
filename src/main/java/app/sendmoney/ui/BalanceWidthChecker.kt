/*
 * Decides whether the crypto balance and its converted value fit side by side, and stores the
 * answer in a shared Ref.BooleanRef. The available width is the screen width minus the root's
 * horizontal padding and the converted view's start margin. The needed width is both views'
 * measured widths plus that margin, so the views must already be measured for the result to mean
 * anything.
 */
package app.sendmoney.ui

import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import kotlin.jvm.internal.Ref
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment

class BalanceWidthChecker(
    private val fragment: SendMoneyFragment,
    private val overflowFlag: Ref.BooleanRef
) : Function1<FragmentSendMoneyBinding, Unit> {

    override fun invoke(binding: FragmentSendMoneyBinding) {
        val displayMetrics: Int = fragment.resources.displayMetrics.widthPixels
        val screenUsableWidth: Int = displayMetrics - binding.rootView.paddingStart -
            binding.rootView.paddingEnd
        // The start margin counts as 0 when the layout params are not margin params.
        val marginStart: Int = binding.textViewBtcBalanceConvert.layoutParams.let { layoutParams ->
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
        }
        val balanceSingleLineWidth: Int =
            screenUsableWidth - marginStart
        val balanceTwoLinesWidth = binding.textViewBtcBalance.measuredWidth +
            binding.textViewBtcBalanceConvert.measuredWidth +
            binding.textViewBtcBalanceConvert.layoutParams.let { layoutParams ->
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
            }
        // Example: usable 1000 and margin 16 give 984, while 600 + 380 + 16 = 996 exceeds it, so
        // the flag becomes true.
        val isOverflow: Boolean = balanceTwoLinesWidth > balanceSingleLineWidth
        overflowFlag.element = isOverflow
    }
}
