/*
 * On the transaction details screen, flags in the shared boolean reference whether the crypto and
 * fiat sum views together are wider than the fragment's free width.
 */
package app.transactions

import kotlin.jvm.internal.Ref
import me.solvotix.android.databinding.FragmentTransactionDetailsBinding
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsFragment

class SumFiatOverflowCheck(
    private val overflowRef: Ref.BooleanRef,
    private val fragment: TransactionDetailsFragment,
) : Function1<FragmentTransactionDetailsBinding, Unit> {

    override fun invoke(receiver: FragmentTransactionDetailsBinding) {
        // The test is strict, so a combined width that equals the free space still counts as
        // fitting.
        overflowRef.element = (
            receiver.sumTransactionCrypto.measuredWidth +
                receiver.sumTransactionFiat.measuredWidth
            ) > fragment.getFreeWidthSpace()
    }
}
