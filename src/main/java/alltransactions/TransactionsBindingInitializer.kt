/*
 * Sets up the all-transactions screen once its binding exists. It builds the transactions adapter
 * with callbacks into the fragment's view model and initializes the view model from the navigation
 * arguments. It then requests the first list load using the current connectivity, attaches the
 * adapter and observes the list LiveData.
 */
package alltransactions

import app.observers.TaggedObserver
import me.solvotix.android.base.extensions.isInternetConnection
import me.solvotix.android.base.ui.ext.getLocale
import me.solvotix.android.databinding.FragmentAllTransactionsBinding
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import me.solvotix.android.presentation.zalnenia.wallet.alltransactions.AllTransactionsFragment

class TransactionsBindingInitializer(private val fragment: AllTransactionsFragment) :
    (FragmentAllTransactionsBinding) -> Unit {
    override fun invoke(binding: FragmentAllTransactionsBinding) {
        fragment.transactionsAdapter = TransactionsBitcoinAdapter(
            fragment.requireContext(),
            fragment.resources.getLocale(),
            { fragment.allTransactionsVM.onTransactionClick(fragment.args.currentExchangeRate, it) },
            { _,_-> fragment.allTransactionsVM.getListTransaction(fragment.requireContext().isInternetConnection()) }
        )

        fragment.allTransactionsVM.initParam(
            fragment.args.currentExchangeRate,
            fragment.args.cryptoCurrency,
            fragment.args.address
        )

        fragment.allTransactionsVM.getListTransaction(fragment.requireContext().isInternetConnection())

        binding.transactionList.adapter = fragment.transactionsAdapter
        // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        fragment.allTransactionsVM.listTransactionLD.observe(
            fragment.viewLifecycleOwner,
            TaggedObserver(binding, fragment)
        )
    }
}
