/*
 * Drives a screen for sending cryptocurrency. It keeps a crypto amount field and a fiat amount
 * field in step through the exchange rate in the view model's state. It passes the amount and
 * recipient address to the view model for fee estimation and address classification, and enables
 * the send button only when the amount, address, fee and loading flags allow it. Outputs from the
 * view model (a view-state flow, plus error, send-all, send-progress and transaction-state
 * LiveData) are observed in onViewCreated and turned into field text, error messages and
 * navigation. Sending goes through confirmTransaction, which checks connectivity and may ask for a
 * PIN before calling sendTransaction.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.sendmoney.ui.AmountErrorUpdater
import app.sendmoney.ui.BalanceWidthChecker
import app.sendmoney.ui.CurrencyMenuOpener
import app.sendmoney.ui.RecipientAddressValidator
import app.sendmoney.ui.SendMoneyBindingInitializer
import app.sendmoney.ui.SendMoneyObserver
import app.sendmoney.ui.SendMoneyViewBinder
import com.google.android.material.snackbar.Snackbar
import edittext.enteredAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.extensions.isInternetConnection
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.ext.addInputFilters
import me.solvotix.android.base.ui.ext.doOnSizeObtained
import me.solvotix.android.base.ui.ext.hideError
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toast
import me.solvotix.android.base.ui.ext.toInputFiatString
import me.solvotix.android.base.util.wallet.BtcAddressParser
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.base.BottomSheetPinCodeDialogFragment
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.base.round
import me.solvotix.android.presentation.zalnenia.wallet.popup.SwitchCurrencyMenuManager
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import android.text.Spanned

/**
 * A full-screen dialog fragment that also receives the PIN sheet's callbacks. confirmTransaction
 * registers this fragment as the sheet's listener, so correctPinEntered is what sends after a PIN
 * check.
 */
class SendMoneyFragment :
    FullScreenDialogFragment<FragmentSendMoneyBinding>(),
    BottomSheetPinCodeDialogFragment.OnPinCodeListener {

    private val args by navArgs<SendMoneyFragmentArgs>()
    /**
     * The view model is created with the target currency name from the navigation arguments, so
     * both are tied to one currency for the fragment's life.
     */
    val viewModel: SendMoneyViewModel by viewModel { parametersOf(args.targetCurrency.name) }

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSendMoneyBinding get() =
        FragmentSendMoneyBinding::inflate

    internal val switchCurrencyMenuManager: SwitchCurrencyMenuManager by inject()
    private val btcAddressParser: BtcAddressParser by inject()

    /**
     * Dismissed by checkButtonState whenever neither fee error applies; null means there is
     * nothing to dismiss.
     */
    internal var snackbar: Snackbar? = null

    /**
     * Handles the QR scanner result. Request code 1001 is the one openQrScanner starts with. The
     * scanned text is parsed for args.cryptoCurrency, and the address is classified even when the
     * parser found none, as an empty string. If an amount was found, both amount fields are
     * rewritten. For example, 0.5 at rate 40000 gives a fiat text for 20000.
     */
    override fun onActivityResult(requestNote: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestNote, resultCode, data)
        binding?.let { binding ->
            if (requestNote == 1001 && data != null) {
                // A missing SCAN_RESULT extra becomes an empty string before parsing.
                val data = data.getStringExtra("SCAN_RESULT") ?: ""
                val addresData = btcAddressParser.parse(args.cryptoCurrency, data)
                viewModel.classifyAddress(addresData.address ?: "")
                val address = addresData.address
                val amount = addresData.amount
                if (address != null) binding.editTextRecipientAddress.setText(address)
                if (amount != null) {
                    binding.run {
                        // Both watchers convert only while their own field has focus, so clearing
                        // focus keeps the two setText calls below from feeding back into each
                        // other.
                        editTextBtcAmount.clearFocus()
                        editTextUsdAmount.clearFocus()
                        val newAmount = amount.toDouble()
                        val rate =
                            (viewModel.viewStateSF.value?.currentExchangeRate?.exchangeRate ?: 1.0)
                        val newUsdAmount = (newAmount * rate)
                        // The text size is shrunk before setText, so a long value fits the field's
                        // width.
                        updateInputBtcTextSize(toBtcString(newAmount))
                        editTextBtcAmount.setText(toBtcString(newAmount))
                        editTextUsdAmount.setText(toInputFiatString(newUsdAmount))
                    }
                }
            }
        }
    }

    /**
     * Up hides the keyboard before popping this screen. Every item returns true, so no selection
     * is passed on to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                UIUtil.hideKeyboard(requireActivity())
                findNavController().popBackStack()
            }
        }
        return true
    }

    /**
     * Empty amount fields get "0" and "0.0" so later parsing finds a number. Setting the crypto
     * field also fires its doOnTextChanged listener, which estimates the fee and rechecks the
     * button.
     */
    override fun onResume() {
        super.onResume()
        binding?.let { binding ->
            binding.run {
                editTextBtcAmount.let {
                    if (it.text.length == 0) {
                        it.setText("0")
                    }
                }
                editTextUsdAmount.let {
                    if (it.text.length == 0) {
                        it.setText("0.0")
                    }
                }
            }
        }

    }

    /**
     * Registers all view-model observers, then configures the fee view, the address field, the
     * toolbar, the amount listeners and filters, and starts loading the balance for the target
     * currency with args.amount.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultObservers(viewModel)
        val updateRunningLD = viewModel.isUpdateRunningLD
        val updateRunningOwner = viewLifecycleOwner
        updateRunningOwner.lifecycleScope.launch {
            updateRunningOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                updateRunningLD.collect { isRunning ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding?.let { binding ->
                            when {
                                // A true value shows the overlay only when the amount field has no
                                // error; a false value does not hide the overlay in this block.
                                isRunning && binding.inputLayoutBtcAmount.error == null -> {
                                    binding.progressOverlay.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }

        //checking fee
        val isActiveCalculationFeeLD = viewModel.isActiveCalculationFeeLD
        // The send button requires isActiveCalculationFeeLD to be exactly false, so each change of
        // this flag re-runs the button check.
        isActiveCalculationFeeLD.observe(viewLifecycleOwner, {
            checkButtonState()
        })

        //pin code
        val pinRequredLD = viewModel.currentTransactionStateLD
        // RequestPin goes back through confirmTransaction, so connectivity and the PIN rule apply
        // again. SuccessfulSent opens the transaction info screen, popping up to and including
        // sendConfirmationFragment; if that node is not in the graph, nothing happens. Other
        // states are ignored.
        pinRequredLD.observe(viewLifecycleOwner, { statusType ->
            when (statusType as Any?) {

                is SendTransactionState.RequestPin -> {
                    confirmTransaction()
                }
                is SendTransactionState.SuccessfulSent -> {
                    Timber.d("statusType SendTransactionState.SuccessfulSent")
                    findNavController().graph.findNode(R.id.sendConfirmationFragment)
                        ?.let { node ->
                            val navOptions =
                                NavOptions.Builder().setPopUpTo(node.id, true).build()
                            findNavController().navigate(
                                R.id.sendTransactionInfoFragment,
                                null,
                                navOptions
                            )
                        }
                }
            }
        })


        // view state
        val viewStateOwner = viewLifecycleOwner
        viewStateOwner.lifecycleScope.launch {
            viewStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null states are skipped. The fee shown is the active fee passed through
                // fromSatoshiToSelleTix. The balance equivalent is balance times rate, for example
                // 0.02 × 30000 = 600. SendMoneyViewBinder then applies the rest of the state to
                // the binding.
                viewModel.viewStateSF.collect { viewState ->
                    if (viewState != null) {
                        Timber.d("viewState observer value: $viewState")
                        binding?.let { binding ->
                            val balance = viewState.currentCryptoBalance
                            val rate = viewState.currentExchangeRate?.exchangeRate ?: 1.0
                            binding.run {
                                textViewNetworkFee.text =
                                    toBtcString(fromSatoshiToSelleTix(viewState.activeNetworkFee?.fee))
                                textViewBalance.text = balance?.toBtcString()
                                textViewBalanceEquivalent.text =
                                    balance?.multiply(BigDecimal(rate))?.toInputFiatString()
                            }
                            SendMoneyViewBinder(this@SendMoneyFragment, viewState).invoke(binding)
                        }
                    }
                }
            }
        }

        // show error
        viewModel.errorLD.observe(viewLifecycleOwner, { errorType ->
            when (val errorType = errorType as Any?) {
                // the view model reports its errors as ready messages
                is String -> requireContext().toast(errorType)
                is ErrorType.InsufficientFunds -> {
                    // Setting an error on the amount layout makes isErrorEnabled true, which keeps
                    // the send button disabled the next time checkButtonState runs.
                    Timber.d("viewState errorType: InsufficientFunds")
                    withBinding {
                        val layout = binding?.inputLayoutBtcAmount
                        layout?.error =
                            getString(R.string.send_money_insufficient_funds_for_fee)

                    }
                }
                is ErrorType.InvalidAddress -> {
                    // The address layout error blocks the send button through its isErrorEnabled
                    // check; clearing the address text hides it again.
                    Timber.d("viewState errorType: InvalidAddress ${errorType.addressBipType}")
                    binding?.let { binding ->
                        binding.inputLayoutRecipientAddress.run {
                            error = getString(R.string.send_money_invalid_bitcoin_address)
                        }
                    }
                }
                // Unlike SendingApiError, this opens the error screen with no code or message and
                // keeps this screen on the back stack.
                ErrorType.FinalError -> {
                    findNavController().navigate(R.id.sendErrorFragment)
                }

            }
        })

        // Writes the view model's initial amount into both fields through the current rate (1.0 if
        // none). Setting the crypto text also triggers fee estimation via doOnTextChanged.
        viewModel.initialBTCAmountLD.observe(viewLifecycleOwner, { amount ->
            binding?.let { binding ->
                val newValue = amount.toDouble()
                val rate = (viewModel.viewStateSF.value?.currentExchangeRate?.exchangeRate ?: 1.0)
                val newUsdAmount = (newValue * rate)
                updateInputBtcTextSize(toBtcString(newValue))
                binding.editTextBtcAmount.setText(toBtcString(newValue))
                binding.editTextUsdAmount.setText(toInputFiatString(newUsdAmount))

            }
        })


        // finish screen
        viewModel.goBackEvent.observe(viewLifecycleOwner, {
            // Closing the screen is driven by the view model's event, not by a view click.
            findNavController().popBackStack()
        })

        // RecipientAddressValidator runs for every state first. The state's handling is then
        // launched in a coroutine on the fragment's lifecycleScope. WrongPin only logs, so the
        // progress overlay keeps whatever visibility it had.
        viewModel.sendFundsViewStateLD.observe(viewLifecycleOwner, { state ->
            withBinding(RecipientAddressValidator(state, this))
            lifecycleScope.launch {

                when (val state = state as Any?) {

                    is SendFundsViewState.Sending -> {
                        binding?.progressOverlay?.visibility = View.VISIBLE
                        Timber.d("sendFundsViewStateLD state: SendFundsViewState.Sending ${state.step}")
                    }
                    is SendFundsViewState.SendingApiError -> {
                        val exception = state.exception
                        Timber.d("sendFundsViewStateLD state: SendFundsViewState.SendingApiError $exception")
                        // popUpTo sendMoneyFragment with inclusive removes this screen, so going
                        // back from the error screen skips it. The code and message are null when
                        // the state carries no exception.
                        findNavController().navigate(
                            R.id.sendErrorFragment,
                            bundleOf("code" to exception?.code, "message" to exception?.message),
                            navOptions {
                                this.anim {
                                    enter = R.anim.nav_default_enter_anim
                                    exit = R.anim.nav_default_exit_anim
                                    popEnter = R.anim.nav_default_pop_enter_anim
                                    popExit = R.anim.nav_default_pop_exit_anim
                                }
                                popUpTo(R.id.sendMoneyFragment) {
                                    inclusive = true
                                }
                            }
                        )
                    }

                    is SendFundsViewState.WrongPin -> {
                        Timber.d("sendFundsViewStateLD state: SendFundsViewState.WrongPin")
                    }
                    is SendFundsViewState.Success -> {
                        Timber.d("sendFundsViewStateLD state: SendFundsViewState.Success")
                        // The transaction hash is handed on in the bundle, and this screen is
                        // popped, as on the API error path.
                        findNavController().navigate(
                            R.id.successFragment,
                            bundleOf("txHash" to state.txHash),
                            navOptions {
                                anim {
                                    enter = R.anim.nav_default_enter_anim
                                    exit = R.anim.nav_default_exit_anim
                                    popEnter = R.anim.nav_default_pop_enter_anim
                                    popExit = R.anim.nav_default_pop_exit_anim
                                }
                                popUpTo(R.id.sendMoneyFragment) {
                                    inclusive = true
                                }
                            }
                        )
                    }
                    is SendFundsViewState.Error -> {
                        Timber.d("sendFundsViewStateLD state: SendFundsViewState.Error")
                        findNavController().navigate(R.id.sendErrorFragment)
                    }
                }
            }
        })

        // A Long is the send-all total in satoshi and goes to SendMoneyObserver with mode 1.
        // OutOfMoney turns the tooltip red and sets an amount error, which disables sending
        // through isErrorEnabled. Both tooltip events share showSendAllInformation.
        viewModel.sendAllEvent.observe(viewLifecycleOwner, { event ->
            Timber.d("sendAllEvent oberver1; ${event}")
            when (val event = event as Any?) {
                // the view model sends the send-all total in satoshi
                is Long -> SendMoneyObserver(this@SendMoneyFragment, 1).onChanged(event)
                is SendMoneyViewModel.SendAllEvent.OutOfMoney -> {
                    binding?.let { binding ->
                        Timber.d("sendAllEvent oberver2; OutOfMoney}")
                        binding.textViewTooltip2.setTextColor(
                            requireContext().getColor(R.color.main_red)
                        )
                        binding.inputLayoutBtcAmount.error =
                            "Not enough funds to make a transaction. Unable to use Send All."
                    }
                }
                is SendMoneyViewModel.SendAllEvent.TooltipAdjustFeePriority -> {
                    binding?.let { binding ->
                        Timber.d("sendAllEvent oberver2; UseSendAll}")
                        showSendAllInformation(event, binding)
                    }
                }

                is SendMoneyViewModel.SendAllEvent.TooltipMinimumPaymentAmount -> {
                    binding?.let { binding ->
                        Timber.d("sendAllEvent oberver2; UseSendAll}")
                        showSendAllInformation(event, binding)
                    }
                }

            }
        })

        binding?.let { binding ->
            setupNetworkFeeView(binding)
            // The Done action closes the keyboard, and setRawInputType sets plain text input
            // without changing the field's display transformation.
            binding.editTextRecipientAddress.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.editTextRecipientAddress.setRawInputType(InputType.TYPE_CLASS_TEXT)
            // An address supplied by navigation is prefilled and classified at once, before the
            // user edits anything.
            args.recipientAddress?.let { address ->
                binding.editTextRecipientAddress.setText(address)
                viewModel.classifyAddress(address)
            }
            val targetMoneyEnum = args.targetCurrency
            setupToolbar(targetMoneyEnum.name)
            viewModel.getBalanceData(targetMoneyEnum.name, args.amount)
            // Each change to the crypto amount estimates the fee from the parsed value (null for
            // non-numeric text) and the current address, except while the send-all flow is
            // running. The button state is rechecked in every case.
            binding.editTextBtcAmount.doOnTextChanged { text, _, _, _ ->
                Timber.d("editTextBtcAmount.doOnTextChanged() text: $text")
                if (!viewModel.isSendAllFlowRunning) {
                    viewModel.estimateFee(
                        text.toString().toDoubleOrNull(),
                        binding.editTextRecipientAddress.text.toString()
                    )
                }
                checkButtonState()
            }
            // crypto amounts are limited to 8 fractional digits (satoshi precision)
            binding.editTextBtcAmount.addInputFilters(InputFilter { source, start, end, dest, dstart, dend ->
                val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                // The filter builds the full text the edit would produce and rejects it if more
                // than 8 digits follow the first dot. For example, typing "9" into "0.12345678"
                // gives 9 digits, so "" drops the keystroke. Returning null keeps the input as
                // typed.
                if (result.substringAfter('.', "").length > 8) "" else null
            })
            // fiat input only accepts text that still parses as a number
            binding.editTextUsdAmount.addInputFilters(InputFilter { source, start, end, dest, dstart, dend ->
                val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                if (result.isEmpty() || result.toDoubleOrNull() != null) null else ""
            })
            binding.editTextRecipientAddress.doOnTextChanged { text, _, _, _ ->
                Timber.d("editTextRecipientAddress.doOnTextChanged() text: $text")
                // Hiding the error when the address is cleared lets the isErrorEnabled check stop
                // blocking the button.
                if (text?.isEmpty() == true) {
                    binding.inputLayoutRecipientAddress.hideError()
                }
                checkButtonState()
                // Only an amount that parses to exactly 0.0 just classifies the address. For
                // example, "0" classifies, while "0.5" or unparsable text goes to estimateFee with
                // enteredAmount.
                if ((binding.editTextBtcAmount.text.toString().toDoubleOrNull()) == 0.0) {
                    viewModel.classifyAddress(text.toString())
                } else {
                    val enteredAmount = binding.editTextBtcAmount.enteredAmount()
                    viewModel.estimateFee(enteredAmount, text.toString())
                }
            }

            // A tap on the background while an EditText has focus clears focus and hides the
            // keyboard, so fields lose focus without a field tap.
            binding.rootView.setOnClickListener {
                if (it.findFocus() is EditText) {
                    it.clearFocus()
                    UIUtil.hideKeyboard(requireActivity())
                }
            }

            // Runs once the root has a measured size. A third of the gap between the root height
            // and the visible window frame sets the fee margins, using integer division. For
            // example, 2000 − 1700 = 300 gives diff 100, topMargin 50 and bottomMargin −33.
            binding.rootView.doOnSizeObtained {
                val viewHeight = binding.rootView.height
                val windowVisibleDisplayFrameRect = Rect()
                requireActivity().window.decorView
                    .getWindowVisibleDisplayFrame(windowVisibleDisplayFrameRect)
                binding?.let { binding ->
                    val diff = (viewHeight - windowVisibleDisplayFrameRect.height()) / 3
                    binding.textViewFeePrefix.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = diff / 2
                        bottomMargin = -(diff / 3)
                    }
                    binding.networkFeeTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = diff / 2
                    }
                }

            }
        }
    }

    /**
     * Hides the second tooltip and shows the warning view before filling it. The fee-priority case
     * shows the adjust button and a yellow fee description. The minimum-amount case hides both fee
     * buttons and sets the tooltip text with the minimum and currency, while leaving the tooltip
     * hidden. For null or any other event, the warning view is shown with its previous text.
     */
    private fun showSendAllInformation(
        event: SendMoneyViewModel.SendAllEvent?,
        binding: FragmentSendMoneyBinding
    ) {
        binding.textViewTooltip2.visibility = View.GONE
        binding.tooltipWarningView.visibility = View.VISIBLE
        when (event) {
            is SendMoneyViewModel.SendAllEvent.TooltipAdjustFeePriority -> {
                binding.tooltipWarningTextView.text = getString(
                    R.string.thetextbelowisconditionaltherefoweitwontbepossibletomakeapiartreq,
                    event.adjustedFeePriority
                )
                binding.buttonDecrementFee.visibility = View.GONE
                binding.networkFeeAdjustButton.visibility = View.VISIBLE
                binding.textViewTooltip2.setTextColor(requireContext().getColor(R.color.main_yellow))
                binding.textViewTooltip2.text = viewModel.getFeeDescription()
            }
            is SendMoneyViewModel.SendAllEvent.TooltipMinimumPaymentAmount -> {
                binding.tooltipWarningTextView.text = getString(
                    R.string.thetextbelowisconditiomlparticaltherefoweitwotbepossiblearts,
                    event.minAmount
                )
                binding.buttonDecrementFee.visibility = View.GONE
                binding.networkFeeAdjustButton.visibility = View.GONE
                val currency = viewModel.getCurrencyText()

                binding.textViewTooltip2.text =
                    getString(R.string.minimum_funds_for_transaction, event.minAmount, currency)
            }
            else -> Unit
        }
    }

    /**
     * Only BTC shows the fee priority rate and the adjust button. Other currencies use the second
     * fee title and copy the priority view's bottom padding onto the tooltip before hiding the
     * priority view.
     */
    private fun setupNetworkFeeView(binding: FragmentSendMoneyBinding) {
        if (args.targetCurrency == CryptoCurrencyEnum.BTC) {
            binding.networkFeeView.visibility = View.VISIBLE
            binding.networkFeeAdjustButton.visibility = View.VISIBLE
            binding.textViewTooltip2.visibility = View.VISIBLE

            binding.networkFeePriorityRate.visibility = View.VISIBLE
        } else {
            binding.networkFeeTitle.setText(R.string.send_money_network_fee_2)
            binding.textViewTooltip2.setPadding(
                binding.textViewTooltip2.paddingLeft,
                binding.textViewTooltip2.paddingTop,
                binding.textViewTooltip2.paddingRight,
                binding.networkFeePriorityRate.paddingBottom
            )
            binding.networkFeeView.visibility = View.VISIBLE
            binding.textViewTooltip2.visibility = View.VISIBLE
            binding.networkFeePriorityRate.visibility = View.GONE
            binding.networkFeeAdjustButton.visibility = View.GONE
        }
    }

    /**
     * Called with each view state. Removing each watcher before adding it keeps at most one copy
     * of each attached across repeated calls. The currency switch listener is only set when
     * switching is allowed, and is not cleared otherwise. Send stores the amount (0.0 if
     * unparsable) and address, then runs confirmTransaction.
     */
    internal fun setupListeners(viewState: SendMoneyViewState) {
        Timber.d("setupListeners()")
        binding?.let { binding ->
            binding.editTextUsdAmount.removeTextChangedListener(usdChangeListener)
            binding.editTextUsdAmount.addTextChangedListener(usdChangeListener)
            binding.editTextBtcAmount.removeTextChangedListener(btcChangeListener)
            binding.editTextBtcAmount.addTextChangedListener(btcChangeListener)
            if (viewState.canChangeCurrencyMoney) {
                binding.toolbarFiatLayout.buttonSwitch.setOnClickListener {
                    CurrencyMenuOpener(this@SendMoneyFragment, binding).invoke()
                }
            }
            binding.buttonSend.setOnClickListener {
                val entetedAmount = binding.editTextBtcAmount.enteredAmount()
                val address = binding.editTextRecipientAddress.text.toString()
                viewModel.setCurrentTransactionData(entetedAmount ?: 0.0, address)
                confirmTransaction()
            }
            SendMoneyBindingInitializer(viewState, this@SendMoneyFragment).invoke(binding)
        }
    }

    /**
     * Recomputes whether Send is enabled and shows or clears the fee errors. The first fee check
     * that fails wins; otherwise the tooltip colour is reset and AmountErrorUpdater decides the
     * amount error. The button needs both canSendTransaction and no amount-field error.
     */
    fun checkButtonState() {
        fun showNoMoneyForFeeError() {
            binding?.textViewTooltip2?.setTextColor(requireContext().getColor(R.color.main_red))
            binding?.inputLayoutBtcAmount?.error =
                getString(R.string.send_money_insufficient_funds_for_fee)
        }

        binding?.let { binding ->
            Timber.d("checkButtonState()")
            val viewState = viewModel.viewStateSF.value
            val entered = binding.editTextBtcAmount.enteredAmount()
            val minimum = viewState?.minimalAmount?.toDouble() ?: 0.0
            val spendable = viewModel.getSpendableAmount()
            val balance = viewState?.currentCryptoBalance?.toDouble() ?: 0.0
            val address = binding.editTextRecipientAddress.text.toString()
            // Fails only when spendable exceeds the minimum and the active fee is -1. For example,
            // spendable 0.01, minimum 0.0001 and fee -1 make this false.
            val isEnoughFounds =
                spendable <= minimum || viewState?.activeNetworkFee?.fee != -1L
            // A null isActiveCalculationFeeLD value (no value yet) keeps Send disabled, while a
            // null isUpdateRunningLD value does not.
            var canSendTransaction = entered != null
                    && entered > 0
                    && entered <= spendable
                    && address.isNotEmpty()
                    && viewModel.isUpdateRunningLD.value != true
                    && viewModel.isActiveCalculationFeeLD.value == false
                    && !binding.inputLayoutRecipientAddress.isErrorEnabled
            // The second branch compares the fee, converted by fromSatoshiToSelleTix and rounded
            // to 8 places, against the whole balance; it is skipped while the send-all flow runs.
            when {
                !isEnoughFounds -> {
                    canSendTransaction = false
                    showNoMoneyForFeeError()
                }
                (
                    fromSatoshiToSelleTix(viewState?.activeNetworkFee?.fee)
                        .round(8) > balance
                    ) && !viewModel.isSendAllFlowRunning -> {
                    showNoMoneyForFeeError()
                    canSendTransaction = false
                }
                else -> {
                    binding.textViewTooltip2.setTextColor(
                        requireContext().getColor(R.color.text_edit_view)
                    )
                    snackbar?.dismiss()
                    checkFoundsFee(entered ?: 0.0, spendable)
                }
            }
            Timber.d("checkButtonState() canSendTransaction: $canSendTransaction; spendable: $spendable entered: $entered")
            // An error set just above by showNoMoneyForFeeError or AmountErrorUpdater also
            // disables the button here, even if canSendTransaction is true.
            binding.buttonSend.isEnabled = canSendTransaction && !binding.inputLayoutBtcAmount.isErrorEnabled
        }
    }

    /**
     * Delegates the amount-versus-spendable error to AmountErrorUpdater, run against the binding.
     */
    private fun checkFoundsFee(
        amount: Double,
        spendableAmount: Double,

        ) = withBinding(AmountErrorUpdater(this, amount, spendableAmount))

    /**
     * With no connection, only a dialog is shown and nothing is sent. Otherwise, when the view
     * model requires a PIN, a bottom sheet is shown whose success callback sends; if not, the send
     * starts at once.
     */
    internal fun confirmTransaction() {
        if (!requireContext().isInternetConnection()) {
            val noNetworkConnectionDialog = NoNetworkConnectionDialog()
            noNetworkConnectionDialog.showDialog(requireContext())
        } else {
            if (viewModel.isPinRequiredForTransacton()) {
                val dialog = BottomSheetPinCodeDialogFragment()
                dialog.listener = this@SendMoneyFragment
                dialog.show(childFragmentManager, dialog.tag)
            } else {
                sendTransaction()
            }
        }
    }


    /**
     * Starts the scanner for a result under request code 1001, which onActivityResult checks for.
     */
    internal fun openQrScanner() {
        val intent = Intent(requireContext(), ScanQRActivity::class.java)
            .putExtra("SCAN_MODE", "QR_CODE_MODE")
            .putExtra("BEEP_ENABLED", false)
        startActivityForResult(intent, 1001)
    }


    override fun correctPinEntered() {
        sendTransaction()
    }

    /**
     * Cancelling the PIN sheet leaves the screen as it is, with nothing sent.
     */
    override fun canceled() {
    }

    /**
     * Sets the action bar title to the currency enum name; the host activity must be an
     * AppCompatActivity, and a detached fragment skips it.
     */
    private fun setupToolbar(targetCurrency: String) {
        withBinding {
            activity?.apply {
                (this as AppCompatActivity).supportActionBar?.title = targetCurrency
            }
        }
    }

    /**
     * BalanceWidthChecker writes its answer into the shared BooleanRef; its element starts false,
     * so false is returned unless the checker sets it.
     */
    internal fun needsWrap(): Boolean {
        val needsWrap = Ref.BooleanRef()
        withBinding(BalanceWidthChecker(this, needsWrap))
        return needsWrap.element
    }

    /**
     * Shrinks the crypto field's text size by available width over measured width, and never grows
     * it. For example, a 400 px space, 500 px of text and a 40 px size give 32 px. A field not yet
     * laid out (width 0) is left unchanged.
     */
    internal fun updateInputBtcTextSize(text: String) {
        binding?.let { binding ->
            val editText = binding.editTextBtcAmount
            val availableWidth = (editText.width - editText.paddingLeft - editText.paddingRight).toFloat()
            val textWidth = editText.paint.measureText(text)
            if (availableWidth > 0f && textWidth > availableWidth) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.textSize * availableWidth / textWidth)
            }
        }
    }

    /**
     * The overlay is shown before sendFunds; the result arrives through sendFundsViewStateLD,
     * whose states navigate away or leave the overlay up.
     */
    fun sendTransaction() {
        binding?.progressOverlay?.visibility = View.VISIBLE
        viewModel.sendFunds()
    }

    /**
     * Converts user-typed fiat into the crypto field, acting only while the fiat field has focus,
     * so its own setText on the crypto field is not converted back. Typing ends the send-all flow.
     * For example, 100 at rate 40000 gives 0.0025; unparsable text counts as 0.0.
     */
    internal val usdChangeListener = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.let { binding ->
                Timber.d("usdChangeListener onTextChanged: $text")
                if (binding.editTextUsdAmount.hasFocus()) {
                    viewModel.isSendAllFlowRunning = false
                    val newUsdAmount = text.toString().toDoubleOrNull() ?: 0.0
                    val rate = viewModel.viewStateSF.value?.currentExchangeRate?.exchangeRate ?: 1.0
                    val newBtcAmount = BigDecimal(newUsdAmount / rate).toBtcString()
                    updateInputBtcTextSize(newBtcAmount)
                    binding.editTextBtcAmount.setText(newBtcAmount)
                }
            }
        }

        override fun afterTextChanged(text: Editable?) {}
    }
    /**
     * Mirror of the fiat watcher. For example, 0.0025 at rate 40000 gives 100 in the fiat field.
     * The size is fitted to the raw typed text, not the parsed value.
     */
    internal val btcChangeListener = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.let { binding ->
                val hasFocus = binding.editTextBtcAmount.hasFocus()
                Timber.d("btcChangeListener onTextChanged: $text; hasFocus: $hasFocus")
                if (hasFocus) {
                    viewModel.isSendAllFlowRunning = false
                    val newBtcAmount = text.toString().toDoubleOrNull() ?: 0.0
                    updateInputBtcTextSize(text.toString())
                    val rate = viewModel.viewStateSF.value?.currentExchangeRate?.exchangeRate ?: 1.0
                    val newUsdAmount = BigDecimal(newBtcAmount * rate).toInputFiatString()
                    binding.editTextUsdAmount.setText(newUsdAmount)
                }
            }
        }

        override fun afterTextChanged(text: Editable?) {}
    }
}

/**
 * 转出BTC 价格过滤
 */
fun CharSequence.characterFiltering(start: Int, dest: Spanned, dstart: Int, dend: Int, max: Double, maxDecimalPlaces: Int): String {
    // Returns the text to insert in place of the receiver: the receiver without spaces, an
    // adjusted prefix, or "" to drop the edit. Checks run in order: the leading-zero case, the
    // numeric pattern, the max limit, the decimal places, then a leading zero without a dot.
    var str = toString().replace(" ", "")
    var formatStr: String
    // Each branch puts str in place of the dest range. With empty str and an empty range this
    // yields dest itself; with a selected range, that span is removed.
    formatStr = if (str.length > 0) {
        // 输入值不为空
        if (dstart > dend) {
            dest.toString().replaceRange(dstart, dend, str).toString()
        } else {
            dest.toString().replaceRange(dstart, dend, str).toString()
        }
    } else {
        // 输入值为空
        if (dstart == dend) {
            // 只输入删除字符
            if (dstart > 0) {
                if (start == 0) {
                    dest.toString() + str
                } else {
                    dest.toString().replaceRange(dstart, dend, str).toString()
                }
            } else {
                dest.toString().replaceRange(dstart, dend, str).toString()
            }
        } else {
            dest.toString().replaceRange(dstart, dend, str).toString()
        }
    }
    // Typing into a field holding just "0" is special-cased. For example, "5" gives "05", which
    // matches, so ".5" is inserted and the field reads "0.5"; "a" gives "0a", so it is dropped.
    if (formatStr.length == 2 && dest.toString() == "0" && str != ".") {
        if (formatStr.matches("^[0-9]+\\.?[0-9]*$".toRegex())) {
            str = "." + str
        } else {
            str = ""
        }
        return str
    }
    // The pattern requires a leading digit and at most one dot, so a result like ".5" is rejected
    // while "5." is accepted.
    if (!formatStr.matches("^[0-9]+\\.?[0-9]*$".toRegex()) || formatStr == ".") {
        return ""
    }
    // 限定金额情况
    if (formatStr.isNotEmpty() && max > 0 && formatStr.toDouble() > max) {
        return ""
    }
    if (formatStr.contains(".")) {
        // 小数点位数
        // 判断符号是第几个
        val i = formatStr.indexOf(".", 0) + 1
        // The index is one past the dot, so length minus index counts the fraction digits. For
        // example, "1.234" gives 5 − 2 = 3.
        if (formatStr.length - i > maxDecimalPlaces) {
            return ""
        }
    } else {
        // 以0开头情况
        if (formatStr.length > 1 && str.isNotEmpty() && formatStr.indexOf("0", 0) == 0) {
            str = "0."
        }
    }
    return str
}

/**
 * When passed as characterFiltering's max, results above 1,000,000,000 are rejected.
 */
const val MAX_BTC_VALUE = 1000000000.0
