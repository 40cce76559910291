/*
 * Shows one transaction's details in a full-screen dialog. Navigation arguments feed a Koin-built
 * TransactionDetailsViewModel, and its view state is observed against the view lifecycle and
 * rendered through binding callbacks. Layout work is deferred until the root view reports its
 * size. Small helper methods let that work query widths and wrap decisions from the binding by
 * passing in a Ref that the callback fills.
 */
package me.solvotix.android.presentation.zalnenia.wallet.transactiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlin.jvm.internal.Ref
import me.solvotix.android.R
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.ext.doOnSizeObtained
import me.solvotix.android.databinding.FragmentTransactionDetailsBinding
import app.observers.TaggedObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.transactions.TransactionBinder as AdditionalDataBinder
import app.transactions.SumWidthMeasurer as FreeWidthSpaceCalculator
import app.transactions.ToolbarSetup
import app.transactions.SumFiatOverflowCheck as TotalViewWrapChecker
import app.transactions.BtcBalanceOverflowCheck as WrapChecker

class TransactionDetailsFragment :
    FullScreenDialogFragment<FragmentTransactionDetailsBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransactionDetailsBinding get() =
        FragmentTransactionDetailsBinding::inflate
    internal val args by navArgs<TransactionDetailsFragmentArgs>()

    /**
     * The three navigation values reach the ViewModel as its transaction, exchange-rate and
     * currency constructor inputs, in that order.
     */
    private val transactionDetailsVM: TransactionDetailsViewModel by viewModel {
        parametersOf(
            args.currentTransaction,
            args.currentExchangeRate,
            args.cryptoCurrency
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!args.showBackButton) inflater.inflate(R.menu.my_solvotix_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both the Up arrow and the submit action just close the screen, and true is returned for
        // every item, so no selection falls through to the base class.
        when (item.itemId) {
            android.R.id.home,
            R.id.action_submit -> findNavController().navigateUp()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(transactionDetailsVM)
        withBinding(ToolbarSetup(this))
        withBinding {
            // Observing against viewLifecycleOwner detaches the observer when the view is
            // destroyed, so a recreated view does not collect duplicate observers.
            transactionDetailsVM.viewStateLD.observe(
                viewLifecycleOwner,
                TaggedObserver(this, this@TransactionDetailsFragment)
            )
            rootView.doOnSizeObtained(TransactionDetailsLayoutAction(this@TransactionDetailsFragment, this))
        }
    }

    // The binding callbacks below write their result into the passed ref.
    internal fun getFreeWidthSpace(): Int {
        val freeWidthSpace = Ref.IntRef()
        withBinding(FreeWidthSpaceCalculator(freeWidthSpace, this))
        // The value is read right after withBinding returns; if the callback did not run, IntRef's
        // default of 0 is returned.
        return freeWidthSpace.element
    }

    internal fun needsWrap(): Boolean {
        val needsWrap = Ref.BooleanRef()
        withBinding(WrapChecker(this, needsWrap))
        // Same pattern: a callback that never runs leaves BooleanRef's default of false.
        return needsWrap.element
    }

    internal fun needsWrapTotalView(): Boolean {
        val needsWrapTotalView = Ref.BooleanRef()
        withBinding(TotalViewWrapChecker(needsWrapTotalView, this))
        // Same pattern: the result is false unless the callback sets it.
        return needsWrapTotalView.element
    }

    internal fun setAdditionalData(state: TransactionViewState) {
        withBinding(AdditionalDataBinder(state, this))
    }
}
