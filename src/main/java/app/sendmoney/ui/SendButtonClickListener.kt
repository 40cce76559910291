/*
 * Handles two send screen buttons, chosen by kind. Kind 0 fills both amount fields from the view
 * state's preset fiat value, converted to BTC at the current rate, then has the fragment recheck
 * button state. Any other kind validates the entered BTC amount against balance and minimum,
 * builds display strings for amount, fee and totals, stores the pending transaction data in the
 * view model and navigates to a confirmation dialog; a positive result makes the fragment confirm
 * the transaction. Without an internet connection it shows only a dialog.
 */
package app.sendmoney.ui

import android.view.View
import java.util.Locale
import mivilix.DecimalParser
import me.solvotix.android.R
import me.solvotix.android.base.extensions.isInternetConnection
import me.solvotix.android.base.ui.ext.navigateWithResult
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.base.ui.ext.roundFiat
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.base.round
import me.solvotix.android.presentation.zalnenia.sendmoney.NoNetworkConnectionDialog
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragmentDirections
import timber.log.Timber

class SendButtonClickListener(
        private val fragment: SendMoneyFragment,
        private val binding: FragmentSendMoneyBinding,
        private val kind: Int
    ): View.OnClickListener
{
    override fun onClick(view: View)
    {
        when ( kind )
        {
            0 ->
            {
                // Both amount fields lose focus before their text is overwritten below.
                fragment.viewModel.isSendAllFlowRunning = false
                binding.editTextBtcAmount.clearFocus()
                binding.editTextUsdAmount.clearFocus()

                var amount: Double
                // Requires the view state to have been emitted; a null value throws here.
                val viewState = fragment.viewModel.viewStateSF.value!!
                // A missing exchange rate falls back to 1.0, so the preset value is then used
                // unchanged as the BTC amount. Example: preset 50.0 at rate 25000.0 gives 50.0 /
                // 25000.0 = 0.002 BTC.
                val rate = viewState.currentExchangeRate?.exchangeRate ?: 1.0
                val buttonOneValue = viewState.buttonOneValue
                amount = buttonOneValue / rate

                // The text size is adjusted from the same formatted string that is then written to
                // the field.
                fragment.updateInputBtcTextSize(toBtcString(amount)) // update text size
                binding.editTextBtcAmount.setText(toBtcString(amount))
                val amountAsUsd = buttonOneValue.toString()
                // The fiat field gets the raw Double text of the preset, e.g. "50.0", not
                // toFiatString output.
                binding.editTextUsdAmount.setText(amountAsUsd)

                Timber.d(
                    "buttonSend1 clicked() amount: $amount; buttonOneValue: $buttonOneValue rate: $rate;"
                )

                fragment.checkButtonState()
            }
            else ->
            {
                // With no connection, no validation or navigation happens.
                if ( !(fragment.requireContext()).isInternetConnection() )
                {
                    val message = NoNetworkConnectionDialog()
                    message.showDialog(fragment.requireContext())
                }
                else
                {
                    val viewState = fragment.viewModel.viewStateSF.value!!
                    val currentTransactionState = fragment.viewModel.currentTransactionStateLD.value

                    // check amount available
                    val amountInBtcToSendStr = binding.editTextBtcAmount.text.toString()
                    // Empty or unparseable text counts as 0.0 BTC.
                    val amountInBtcToSend: Double = DecimalParser.toDoubleOrNull(amountInBtcToSendStr) ?: 0.0

                    // The total includes the miner fee. Example: fee 0.0001 plus amount 0.0019
                    // gives 0.002, which goes through round(8) before being compared with the
                    // balance. The current transaction state must be present, or the !! throws.
                    val totalAmount = currentTransactionState!!.minerFeeCrypto.toDouble() + amountInBtcToSend
                    // Insufficient funds is checked first, so when both checks fail only that
                    // error is shown.
                    if ( totalAmount.round(8) > viewState.currentCryptoBalance.toDouble() ) {
                        binding.inputLayoutBtcAmount.error = fragment.getString(R.string.send_money_insufficient_funds)
                        // Each failure sets the error on the input layout and moves focus there,
                        // leaving navigation undone.
                        binding.inputLayoutBtcAmount.requestFocus()

                    }
                    else if ( amountInBtcToSend < viewState.minimalAmount.toDouble() ) {
                        // amount too low
                        binding.inputLayoutBtcAmount.error =  fragment.getString(R.string.send_money_amount_too_low, viewState.minimalAmount.toDouble())
                        binding.inputLayoutBtcAmount.requestFocus()

                    }
                    else {
                        val amountInBtcToSendStr2 = binding.editTextBtcAmount.text.toString()
                        val amountInBtcToSend2: Double = DecimalParser.toDoubleOrNull(amountInBtcToSendStr2) ?: 0.0

                        // The remaining balance counts the amount alone, without fees; it decides
                        // the send all case below.
                        val afterSend = viewState.currentCryptoBalance.toDouble() - amountInBtcToSend2
                        val amountInFiatToSendStr = binding.editTextUsdAmount.text.toString()
                        val amountInFiatToSend: Double = DecimalParser.toDoubleOrNull(amountInFiatToSendStr) ?: 0.0

                        // Despite their names, feeCrypto and feeFiat below hold the amount being
                        // sent and its fiat value, rounded to 2 places.
                        val amountUsed = amountInFiatToSend.round( 2 )
                        val feeCrypto = toBtcString( amountInBtcToSend2 ) + " " + viewState.currentCryptoCurrency + " "
                        val feeFiat = "≈"+toFiatString( amountUsed  ) + " " + fragment.getString(viewState.currentFiatCurrency.titleResourceId)

                        val minerFeeCrypto = currentTransactionState.minerFeeCrypto
                        val additionalFeeCrypto = currentTransactionState.additionalFeeCrypto
                        val additionalFeeFiat = currentTransactionState.additionalFeeFiat

                        // send all
                        val confirmAmountBtc = if ( afterSend < viewState.minimalAmount.toDouble() )
                        {
                            // When the balance left after sending is under the minimum, that
                            // remainder takes the miner fee's place; otherwise the miner fee is
                            // used, and the additional fee is added either way. Example: balance
                            // 0.00105, amount 0.001, minimum 0.0001: afterSend 0.00005 is below
                            // the minimum, so confirmAmountBtc is 0.00005 plus the additional fee.
                            afterSend
                        }
                        else {
                            minerFeeCrypto.toDouble()
                        }.toDouble() + additionalFeeCrypto.toDouble()

                        // Uses the same 1.0 fallback rate as the preset button.
                        val totalConfirmationAmountInFiat = confirmAmountBtc * (viewState.currentExchangeRate?.exchangeRate ?: 1.0)

                        // Each part is passed through roundFiat separately before the two are
                        // summed.
                        val confirmAmountFiat = totalConfirmationAmountInFiat.roundFiat().toDouble() + (additionalFeeFiat.toDouble()).roundFiat().toDouble()
                        val confirmAmountBtcStr = toBtcString( confirmAmountBtc )

                        val confirmAmountFiatStr = toFiatString( confirmAmountFiat )
                        val confirmAmountBtcTitle = confirmAmountBtcStr + " " + ( String.format( Locale.US,"%s ≈%s", viewState.currentCryptoCurrency, confirmAmountFiatStr) ) + " " + fragment.getString(viewState.currentFiatCurrency.titleResourceId)

                        // total send
                        val totalCrypto = toBtcString( confirmAmountBtc + amountInBtcToSend2 ) + " " + viewState.currentCryptoCurrency + " "
                        // The fiat total adds the rounded send amount to the fiat fee amount from
                        // above.
                        val totalFiat = String.format(Locale.US,"≈%s",  toFiatString( amountUsed + confirmAmountFiat ) ) + " " +  fragment.getString(viewState.currentFiatCurrency.titleResourceId)

                        // additional fee, if any
                        val minerFeeTitle = if ( additionalFeeCrypto.toDouble() > 0 )
                        {
                            // minerFeeTitle holds the additional fee text; it stays empty when the
                            // additional fee is zero or negative.
                            additionalFeeCrypto.toBtcString() + " " + viewState.currentCryptoCurrency + " " + ( String.format( Locale.US,"≈%s", additionalFeeFiat.toFiatString() ) ) + " " + fragment.getString(viewState.currentFiatCurrency.titleResourceId)
                        } else ""

                        val address = binding.editTextRecipientAddress.text.toString()
                        // preset transaction receive data
                        fragment.viewModel.setCurrentTransactionData(amountInBtcToSend, address)

                        // The last argument is true only when confirmAmountBtc exceeds the miner
                        // fee: in the miner fee branch that means a positive additional fee; in
                        // the remainder branch it depends on the remainder plus the additional
                        // fee.
                        val action = SendMoneyFragmentDirections.actionSendMoneyFragmentToTransactionConfirmDialog(
                            feeCrypto,
                            feeFiat,
                            confirmAmountBtcTitle,
                            totalCrypto,
                            totalFiat,
                            address,
                            minerFeeTitle,
                            viewState.currentCryptoCurrency,
                            confirmAmountBtc > minerFeeCrypto.toDouble()
                        )
                        fragment.navigateWithResult(action) { bundle ->
                            // confirmation received
                            val result = bundle.getBoolean("CONFIRM_TRANSACTION_RESULT_KEY")
                            if ( result ) {
                                fragment.confirmTransaction()
                            }
                        }
                    }
                }
            }
        }
    }
}
