/*
 * Shows a bottom sheet that lists network fee options and returns the one the user saves. One row
 * per fee from the navigation arguments is built by the injected view builder, and each row
 * reports its selection to the view model. The Save button only asks the view model to save. A
 * view state flow sets the button's enabled state and shows fee errors, and an action flow, on
 * save, posts the chosen fee under PRIORITY_CHOICE_RESULT_KEY and closes the sheet.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import me.solvotix.android.R
import me.solvotix.android.base.ui.ViewBindingBottomSheetDialogFragment
import me.solvotix.android.base.ui.ext.setResultOk
import me.solvotix.android.databinding.DialogSendMoneyNetworkFeeChoiceBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch

class BottomSheetNetworkFeeChoice : ViewBindingBottomSheetDialogFragment<DialogSendMoneyNetworkFeeChoiceBinding>() {

    var snackbar: Snackbar? = null
    /**
     * Lazy because the dialog exists only after the fragment creates it; the first read is in
     * onViewCreated, and the cast assumes the dialog is a BottomSheetDialog.
     */
    private val sheetBehavior by lazy { (dialog as BottomSheetDialog).behavior }

    companion object {
        /**
         * Key under which handleAction passes the saved fee to setResultOk.
         */
        const val PRIORITY_CHOICE_RESULT_KEY = "PRIORITY_CHOICE_RESULT_KEY"
        const val SATOSHI_PER_KBYTE = 1000
    }

    internal val args: BottomSheetNetworkFeeChoiceArgs by navArgs()
    internal val choiceViewModel: BottomSheetNetworkFeeChoiceViewModel by viewModel()

    /**
     * Injected lazily, so requireContext is evaluated only at first use in onViewCreated, when the
     * fragment is attached.
     */
    private val viewBuilder: NetworkFeeChoiceViewBuilder by inject { parametersOf(requireContext()) }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> DialogSendMoneyNetworkFeeChoiceBinding
        get() = DialogSendMoneyNetworkFeeChoiceBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeConfirm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens fully expanded instead of at the collapsed peek height.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A null fee list adds no rows. The active fee goes to every row, and each row's callback
        // forwards its button id and fee to the view model.
        args.feeWithPriorities?.forEach { fee ->
            viewBuilder.build(
                args.activeFeeWithPriority,
                args.fiatCurrency,
                args.cryptoCurrency,
                args.courseCurrency,
                fee,
                { buttonId, selectedFee -> choiceViewModel.selectNetworkFee(buttonId, selectedFee) }
            ).let { feeView ->
                binding!!.feesListContainer.addView(feeView)
            }
        }

        binding?.buttonSave?.setOnClickListener { choiceViewModel.saveNetworkFee() }

        // Collect view state and one-shot actions while the view is at least STARTED
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                choiceViewModel.state.collect { renderState(it) }
            }
        }

        // Each collect suspends for as long as the view is started, so actions need a coroutine
        // separate from the state collector.
        val actionsOwner = viewLifecycleOwner
        actionsOwner.lifecycleScope.launch {
            actionsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                choiceViewModel.actions.collect { handleAction(it) }
            }
        }
    }

    private fun handleAction(action: BottomSheetNetworkFeeChoiceViewModel.NetworkFeeChoiceAction) {
        when (action) {
            is BottomSheetNetworkFeeChoiceViewModel.NetworkFeeChoiceAction.SaveNetworkFee -> {
                setResultOk(PRIORITY_CHOICE_RESULT_KEY to action.networkFee)
                // The result is posted before dismissing.
                dismiss()
            }
        }
    }

    private fun renderState(state: BottomSheetNetworkFeeChoiceViewModel.NetworkFeeChoiceViewState) {
        withBinding {
            buttonSave.isEnabled = state.isSaveEnabled
            // Every state emission with the error flag shows the error again.
            if (state.isFeeError) showFeeError()
        }
    }

    internal fun showFeeError() = withBinding {
        // Dismisses any earlier snackbar so error messages do not stack.
        snackbar?.dismiss()
        snackbar = Snackbar.make(root, R.string.send_money_network_fee_error, Snackbar.LENGTH_LONG).apply { show() }
    }
}
