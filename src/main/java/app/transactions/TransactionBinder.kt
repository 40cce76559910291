/*
 * Fills the date and transaction ID views on the details screen from the view state. It attaches
 * click and long-click listeners to the ID view, using selector 1 for both.
 */
package app.transactions

import me.solvotix.android.databinding.FragmentTransactionDetailsBinding
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsFragment
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionViewState

class TransactionBinder(
    private val viewState: TransactionViewState,
    private val fragment: TransactionDetailsFragment,
) : Function1<FragmentTransactionDetailsBinding, Unit> {

    override fun invoke(receiver: FragmentTransactionDetailsBinding) {
        viewState.apply {
            receiver.date.text = date
            receiver.transactionID.apply {
                text = transactionId
                // Selector 1 takes the non-zero branch, so a tap opens the transaction URL rather
                // than the address link.
                setOnClickListener(TransactionClickListener(fragment, viewState, 1))
                // With selector 1, a long press copies the transaction ID view's text, read at
                // press time.
                setOnLongClickListener(TransactionCopyListener(fragment, receiver, 1))
            }
        }
    }
}
