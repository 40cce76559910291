/*
 * Shows a full-screen confirmation after a transaction, backed by a TransactionDetailsViewModel
 * built from the navigation arguments. In onViewCreated the back button is routed to
 * popBackToSupportUser, the view state LiveData is handed to an ObserverDispatcher for the view
 * lifecycle, and layout work waits until the root view has a size. needsWrap, needsWrapTotalView
 * and getFreeWidthSpace read measurements through the binding. The open members let subclasses
 * swap the view model, toolbar setup, width calculation and OK-button wiring.
 */
package me.solvotix.android.presentation.zalnenia.wallet.transactiondetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.click.DispatchingClickListener
import kotlin.jvm.internal.Ref
import me.solvotix.android.R
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.ext.doOnSizeObtained
import me.solvotix.android.base.ui.ext.onBackPressedCallback
import me.solvotix.android.databinding.FragmentTransactionSuccessBinding
import app.observers.ObserverDispatcher2 as ObserverDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.transactions.SuccessBalanceOverflowCheck as NeedsWrapCheck
import app.transactions.SuccessSumOverflowCheck as TotalViewWrapCheck

open class TransactionSuccessFragment : FullScreenDialogFragment<FragmentTransactionSuccessBinding>() {

	private val args: TransactionSuccessFragmentArgs by navArgs()

	private val viewModelLazy: TransactionDetailsViewModel by viewModel {
		// The order of these arguments must match what the view model's Koin definition expects.
		parametersOf(
			args.currentTransaction,
			args.currentExchangeRate,
			args.cryptoCurrency,
			args.address
		)
	}

	/**
	 * Subclasses can override this to supply another instance. The default is created lazily on
	 * first access.
	 */
	open val transactionDetailsVM: TransactionDetailsViewModel
		get() = viewModelLazy

	override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransactionSuccessBinding
		get() = FragmentTransactionSuccessBinding::inflate

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		onBackPressedCallback {
			popBackToSupportUser()
		}

		setupDefaultObservers(transactionDetailsVM)
		setupToolbar()

		withBinding {
			transactionDetailsVM.viewStateLD
				.observe(viewLifecycleOwner, ObserverDispatcher(this, this@TransactionSuccessFragment))

			rootView.doOnSizeObtained(TransactionSuccessLayoutAction(this@TransactionSuccessFragment, this))
		}
	}

	open fun setupToolbar() {

	}

	fun needsWrap(): Boolean {
		// The ref starts false, so the result stays false unless the check sets it.
		val result = Ref.BooleanRef()
		withBinding(NeedsWrapCheck(this, result))
		return result.element
	}

	fun needsWrapTotalView(): Boolean {
		val result = Ref.BooleanRef()
		withBinding(TotalViewWrapCheck(result, this))
		return result.element
	}

	open fun getFreeWidthSpace(): Int {
		var freeSpace = 0
		withBinding {
			val marginStart = when (val lp = sumTransactionCrypto.layoutParams) {
				is ViewGroup.MarginLayoutParams -> MarginLayoutParamsCompat.getMarginStart(lp)
				else -> 0
			}

			// For example, a 1080 px screen with 32 px padding on each side, a 16 px start margin
			// and a widest title of 300 px gives 1080 - 64 - 16 - 300 = 700. Measured widths are
			// zero until layout has run.
			freeSpace = resources.displayMetrics.widthPixels - rootView.paddingStart - rootView.paddingEnd - marginStart -
					maxOf(typeTransactionTitle.measuredWidth, minerFeeTitle.measuredWidth, receivingAddressTitle.measuredWidth)
		}
		return freeSpace
	}

	@SuppressLint("RestrictedApi")
	open fun setAdditionalData(transactionViewState: TransactionViewState) {
		this.binding?.buttonOk?.setOnClickListener(
			DispatchingClickListener(this@TransactionSuccessFragment)
		)
	}

	// Returns to the support screen when it is on the back stack, otherwise to My Solvotix.
	fun popBackToSupportUser() {
		val navController = findNavController()
		// Popping with false keeps the found destination visible.
		val specificDestinationEntry = runCatching { navController.getBackStackEntry(R.id.supportUserFragment) }.getOrNull()
		if (specificDestinationEntry != null)
			navController.popBackStack(R.id.supportUserFragment, false)
		else
			navController.popBackStack(R.id.zalneNiaFragment, false)

	}

	companion object {
		const val INITIAL_VALUE = 0
	}
}
