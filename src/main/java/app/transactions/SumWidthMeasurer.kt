/*
 * Computes how much width is left for the sum column on the transaction details screen and writes
 * it into a shared int reference. It subtracts the root padding, the sum view's start margin and
 * the widest of the five row titles from the display width.
 */
package app.transactions

import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import kotlin.jvm.internal.Ref
import me.solvotix.android.databinding.FragmentTransactionDetailsBinding
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsFragment

class SumWidthMeasurer(
    private val widthRef: Ref.IntRef,
    private val fragment: TransactionDetailsFragment,
) : Function1<FragmentTransactionDetailsBinding, Unit> {

    override fun invoke(receiver: FragmentTransactionDetailsBinding) {
        val contentWidth = fragment.resources.displayMetrics.widthPixels -
            (receiver.rootView.paddingStart + receiver.rootView.paddingEnd)

        val sumTransactionStartMargin =
            (receiver.sumTransactionCrypto.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0

        // The widest title sets the column start; for example 1080 − 48 padding = 1032, then − 16
        // margin − 300 title = 716.
        val maxTitleWidth = maxOf(
            receiver.typeTransactionTitle.measuredWidth,
            receiver.minerFeeTitle.measuredWidth,
            receiver.receivingAddressTitle.measuredWidth,
            receiver.dateTitle.measuredWidth,
            receiver.transactionIdTitle.measuredWidth,
        )

        // The result can be negative when the titles and margin are wider than the content area.
        widthRef.element = contentWidth - sumTransactionStartMargin - maxTitleWidth
    }
}
