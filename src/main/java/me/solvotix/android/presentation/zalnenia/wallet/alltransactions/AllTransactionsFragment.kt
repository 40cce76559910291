/*
 * Shows the list of all wallet transactions for one currency. It reads its navigation arguments,
 * gets AllTransactionsViewModel from Koin, and inflates its binding through a private stateless
 * inflater object. In onViewCreated it calls super first, then registers the default view-model
 * observers, then applies two initializer objects to the binding through withBinding, each built
 * with this fragment.
 */
package me.solvotix.android.presentation.zalnenia.wallet.alltransactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import alltransactions.TransactionsBindingInitializer
import alltransactions.TransactionsToolbarInitializer
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.databinding.FragmentAllTransactionsBinding
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllTransactionsFragment : BaseFragment<FragmentAllTransactionsBinding>() {
    internal val args: AllTransactionsFragmentArgs by navArgs()
    internal val allTransactionsVM: AllTransactionsViewModel by viewModel()
    var transactionsAdapter: TransactionsBitcoinAdapter? = null

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAllTransactionsBinding get() =
        AllTransactionsFragment.AllTransactionsBindingInflater

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> findNavController().popBackStack()
        }
        // Returns true for every item, so any menu item counts as handled, even though only the
        // home item does something.
        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(allTransactionsVM)

        withBinding(TransactionsToolbarInitializer(this))
        withBinding(TransactionsBindingInitializer(this))
    }

    /**
     * Passes the inflater, parent and attach flag straight to the generated binding's inflate, and
     * bindingInflaterProvider hands out this single instance.
     */
    private object AllTransactionsBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAllTransactionsBinding> {
        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean,
            ): FragmentAllTransactionsBinding = FragmentAllTransactionsBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }
}
