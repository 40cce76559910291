/*
 * Decides whether the BTC balance and its converted amount fit side by side on the transaction
 * details screen, and stores the answer in a shared boolean reference that the caller reads after
 * the call. It compares measured view widths with the screen width less the root's horizontal
 * padding, so the views must already be measured.
 */
package app.transactions

import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import kotlin.jvm.internal.Ref
import me.solvotix.android.databinding.FragmentTransactionDetailsBinding
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsFragment

class BtcBalanceOverflowCheck(
    private val fragment: TransactionDetailsFragment,
    private val overflowRef: Ref.BooleanRef,
) : Function1<FragmentTransactionDetailsBinding, Unit> {

    override fun invoke(receiver: FragmentTransactionDetailsBinding) {
        val contentWidth = fragment.resources.displayMetrics.widthPixels -
            (receiver.rootView.paddingStart + receiver.rootView.paddingEnd)
        val textViewBalance = receiver.textViewBtcBalance
        // The total is the balance width plus the converted width plus the converted view's start
        // margin, or 0 without margin params; for example 300 + 200 + 16 = 516 against 500 gives
        // true.
        val totalBalanceTextWidth: Int = with(textViewBalance) {
            measuredWidth + receiver.textViewBtcBalanceConvert.measuredWidth +
                ((receiver.textViewBtcBalanceConvert.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0)
        }
        overflowRef.element = totalBalanceTextWidth > contentWidth
    }
}
