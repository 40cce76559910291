/*
 * Does the same balance-fit test for the transaction success screen and writes the result into the
 * shared boolean reference. The views must already be measured, or their widths read as zero.
 */
package app.transactions

import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import kotlin.jvm.internal.Ref
import me.solvotix.android.databinding.FragmentTransactionSuccessBinding
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionSuccessFragment

class SuccessBalanceOverflowCheck(
    private val fragment: TransactionSuccessFragment,
    private val overflowRef: Ref.BooleanRef,
) : Function1<FragmentTransactionSuccessBinding, Unit> {

    override fun invoke(receiver: FragmentTransactionSuccessBinding) {
        // Although it is named in dp, this value is a pixel count: the display width in pixels
        // less the root view's start and end padding.
        val widthDp = fragment.resources.displayMetrics.widthPixels.let {
            it - (receiver.rootView.paddingStart + receiver.rootView.paddingEnd)
        }

        val textViewBtcBalance = receiver.textViewBtcBalance
        // Sums the balance width, the converted width and the converted view's start margin, which
        // is 0 when the layout params carry no margins.
        val dollarAmountSize = (textViewBtcBalance.measuredWidth +
            receiver.textViewBtcBalanceConvert.measuredWidth +
            ((receiver.textViewBtcBalanceConvert.layoutParams
                as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0))

        // The comparison is strict, so a total exactly equal to the width still counts as fitting.
        overflowRef.element = dollarAmountSize > widthDp
    }
}
