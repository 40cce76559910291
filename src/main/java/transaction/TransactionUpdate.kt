/*
 * Copies the four display fields of a NewTransactionState into the matching text views of the
 * binding, each time the object is invoked as a function of that binding.
 */
package transaction

import me.solvotix.android.databinding.FragmentNewTransactionBinding
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionFragment
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionState

/**
 * Shows an incoming transaction's amounts, date and id on the new-transaction screen.
 */
class TransactionUpdate(
    private val state: NewTransactionState,
    private val fragment: NewTransactionFragment
) : (FragmentNewTransactionBinding) -> Unit {

    /**
     * Each text view is overwritten from its own field, so the four assignments can run in any
     * order. A later call with another state replaces all four values.
     */
    override fun invoke(binding: FragmentNewTransactionBinding) {
        binding.amountCrypto.text = state.amountInCrypto
        binding.amountFiat.text = state.amountInFiat
        binding.date.text = state.date
        binding.transactionId.text = state.transactionId
    }
}
