/*
 * Screen that shows one incoming transaction. The transaction arrives as a navigation argument and
 * is passed to a Koin-created view model. Each state the view model emits is written into the
 * bound text views.
 */
package me.solvotix.android.presentation.zalnenia.wallet.newtransaction

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentNewTransactionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewTransactionFragment :
    BaseFragment<FragmentNewTransactionBinding>() {

    private val args by navArgs<NewTransactionFragmentArgs>()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewTransactionBinding get() = FragmentNewTransactionBinding::inflate

    /**
     * Koin hands args.currentTransaction to the view model as its constructor parameter; lazy
     * creation means the arguments are read only on first access.
     */
    private val viewModel by viewModel<NewTransactionViewModel> {
        parametersOf(args.currentTransaction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupDefaultObservers(viewModel)

        // The `binding!!` assumes the base class has inflated the view before onViewCreated runs.
        setupStatusbarInsets(binding!!.toolbar)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed;
        // `binding?.` skips the writes if the binding has already been cleared.
        viewModel.viewStateLD.observe(viewLifecycleOwner) { state ->
            // Shows the incoming transaction details
            binding?.apply {
                amountCrypto.text = state.amountInCrypto
                amountFiat.text = state.amountInFiat
                date.text = state.date
                transactionId.text = state.transactionId
            }
        }
    }
}
