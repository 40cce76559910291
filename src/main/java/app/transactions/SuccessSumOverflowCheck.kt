/*
 * Sets the shared boolean reference to whether the success screen's crypto and fiat sum views,
 * taken together, are wider than the free width the fragment reports.
 */
package app.transactions

import kotlin.jvm.internal.Ref
import me.solvotix.android.databinding.FragmentTransactionSuccessBinding
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionSuccessFragment

class SuccessSumOverflowCheck(
    private val overflowRef: Ref.BooleanRef,
    private val fragment: TransactionSuccessFragment,
) : Function1<FragmentTransactionSuccessBinding, Unit> {

    override fun invoke(receiver: FragmentTransactionSuccessBinding) {
        // Compares measured widths, so a call before layout sees zeros and reports no overflow.
        overflowRef.element = receiver.sumTransactionCrypto.measuredWidth +
            receiver.sumTransactionFiat.measuredWidth > fragment.getFreeWidthSpace()
    }
}
