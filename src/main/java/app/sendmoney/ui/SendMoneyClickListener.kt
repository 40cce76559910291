/*
 * Handles three click actions on the send-money screen, chosen by kind. Kind 0 starts the send-all
 * flow, kind 1 fills both amount fields from the view state's buttonTwoValue, and any other value
 * opens the network-fee choice dialog. Branch 1 and the dialog branch read viewStateSF.value with
 * !!, so they throw if no state has been emitted yet.
 */
package app.sendmoney.ui

import android.view.View
import me.solvotix.android.base.ui.ext.navigateWithResult
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragmentDirections
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyViewState
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import timber.log.Timber

class SendMoneyClickListener(
    private val fragment: SendMoneyFragment,
    private val binding: FragmentSendMoneyBinding,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Both amount fields lose focus and the keyboard is hidden before the recipient
                // address text is passed to sendAllClicked.
                binding.editTextBtcAmount.clearFocus()
                binding.editTextUsdAmount.clearFocus()
                UIUtil.hideKeyboard(fragment.requireActivity())
                fragment.viewModel.sendAllClicked(
                    binding.editTextRecipientAddress.text.toString()
                )
            }
            1 -> {
                // Choosing this preset marks the send-all flow as no longer running before the
                // fields are rewritten.
                fragment.viewModel.isSendAllFlowRunning = false
                binding.editTextBtcAmount.clearFocus()
                binding.editTextUsdAmount.clearFocus()
                val state: SendMoneyViewState = fragment.viewModel.viewStateSF.value!!
                // A missing rate counts as 1.0. Example: buttonTwoValue 50 at rate 25000 gives a
                // crypto amount of 0.002.
                val rate: Double = state.currentExchangeRate?.exchangeRate ?: 1.0
                val enteredUsdAmount: Double = state.buttonTwoValue.toDouble()
                val btcAmount: Double = enteredUsdAmount / rate
                // The text size is adjusted from the same formatted string before that string is
                // set in the field.
                fragment.updateInputBtcTextSize(toBtcString(btcAmount))
                binding.editTextBtcAmount.setText(toBtcString(btcAmount))
                binding.editTextUsdAmount.setText(state.buttonTwoValue.toString())

                Timber.d("buttonSend2 clicked() amount: $btcAmount; buttonOneValue: $enteredUsdAmount " +
                    "rate: $rate;")
                // The button state is checked again only after both fields hold their new values.
                fragment.checkButtonState()
            }
            else -> {
                val state = fragment.viewModel.viewStateSF.value!!

                // The dialog gets the active fee, all fee options (an empty array when none
                // exist), the currencies, the rate, the account id, and the current address and
                // amount text.
                val direction: SendMoneyFragmentDirections.ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog =
                    SendMoneyFragmentDirections.actionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog(
                        state.activeNetworkFee,
                        state.feeWithPriorities?.toTypedArray() ?: emptyArray<FeeWithPriority>(),
                        state.currentCryptoCurrency,
                        state.currentFiatCurrency,
                        state.currentExchangeRate,
                        state.accountId,
                        binding.editTextRecipientAddress.text.toString(),
                        binding.editTextBtcAmount.text.toString()
                    )
                // The dialog's result goes to a PriorityChoiceResultHandler bound to this
                // fragment.
                fragment.navigateWithResult(direction, {}, PriorityChoiceResultHandler(fragment))
            }
        }
    }

    /**
     * A secondary constructor with the parameters in the other order that always builds the kind-0
     * send-all listener.
     */
    constructor(
        binding: FragmentSendMoneyBinding,
        fragment: SendMoneyFragment
    ) : this(fragment, binding, 0)
}
