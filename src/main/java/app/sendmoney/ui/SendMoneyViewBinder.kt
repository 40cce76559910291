/*
 * Reads one SendMoneyViewState into the send money screen: balance labels, field hints, tooltip
 * text and quick send button labels. It then calls fragment.setupListeners partway through. Next
 * it turns the typed crypto amount into a fiat amount for the USD field, detaching the fragment's
 * USD listener while it writes. Last, when the fee adjust button is visible, it shows the active
 * network fee and calls fragment.checkButtonState.
 */
package app.sendmoney.ui

import android.graphics.Typeface
import android.view.View

import app.listeners.AmountReader

import java.math.BigDecimal

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.makeStyling
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyViewState

import timber.log.Timber

/**
 * Binds current view state to ui components
 */
internal class SendMoneyViewBinder(
    private val fragment: SendMoneyFragment,
    private val viewState: SendMoneyViewState,
) : (FragmentSendMoneyBinding) -> Unit {
    override fun invoke(binding: FragmentSendMoneyBinding) {
        binding.textViewBtcBalanceTitle.text = fragment.getString(R.string.bitcoin_balance_title)

        binding.inputLayoutBtcAmount.hint = fragment.getString(
            R.string.send_money_fiat_amount_template,
            viewState.currentCryptoCurrency
        )

        binding.textViewBtcBalance.text = fragment.getString(
            R.string.balance_in_btc,
            viewState.currentCryptoBalance.toBtcString(),
            viewState.currentCryptoCurrency
        )
        val currentFiat = viewState.currentFiatBalance.toFiatString()
        // The fiat title from resources is used in the converted balance, the USD hint and the
        // tooltip, while the buttons below use iconSymbol instead.
        val fiatSymbol: String = fragment.resources.getString(viewState.currentFiatCurrency.titleResourceId)

        binding.textViewBtcBalanceConvert.text = String.format(
            /* format = */ fragment.resources.getString(R.string.balance_in_convering),
            /* ...args = */
            currentFiat,
            fiatSymbol
        )

        fragment.setupListeners(viewState)
        binding.inputLayoutUsdAmount.hint = fragment.getString(
            R.string.send_money_fiat_amount_template,
            fiatSymbol
        )
        // If there is no exchange rate, the tooltip shows a rate of 1.0.
        binding.textViewTooltip1.text =
            fragment.getString(
                R.string.bitcoin_money_tooltip_1,
                viewState.currentCryptoCurrency,
                toFiatString(viewState.currentExchangeRate?.exchangeRate ?: 1.0),
                fiatSymbol
            )
        // Each button shows its value as an integer followed by the currency icon, so a value of
        // 50 with the symbol "€" reads "50 €".
        binding.buttonSend1.text =
            String
                .format(
                    "%d %s",
                    viewState.buttonOneValue,
                    viewState.currentFiatCurrency.iconSymbol,
                )
        binding.buttonSend2.text =
            String.format(
                "%d %s",
                viewState.buttonTwoValue,
                viewState.currentFiatCurrency.iconSymbol,
            )

        // When AmountReader.read yields null, the USD field is left as it is.
        AmountReader.read(binding.editTextBtcAmount)
            ?.let { btcAmount ->

                val usdAmount = BigDecimal(
                    btcAmount.toDouble() * (viewState.currentExchangeRate?.exchangeRate
                        ?: 1.0)
                )
                // The field is rewritten only when its formatted value differs and the user is not
                // focused on the USD field, so text the user is typing is never replaced.
                if (usdAmount.toFiatString() != binding.editTextUsdAmount.text.toString() &&
                    !binding.editTextUsdAmount.hasFocus()
                ) {
                    Timber.d("viewState observer changed, editTextUsdAmount.setText....${usdAmount.toFiatString()}; remove listener for usd")
                    // Removing the listener keeps the setText below from being reported to
                    // fragment.usdChangeListener.
                    binding.editTextUsdAmount.removeTextChangedListener(fragment.usdChangeListener)
                    binding.editTextUsdAmount.setText(usdAmount.toFiatString())
                    // The listener is attached again only if the USD field has focus at this
                    // point.
                    if (binding.editTextUsdAmount.hasFocus()) {
                        Timber.d("viewState observer changed, usd has focus, add listener for usd")
                        binding.editTextUsdAmount.addTextChangedListener(fragment.usdChangeListener)
                    }
                } else {
                    Timber.d("editTextUsdAmount sum not changed")
                }
            }

        // The fee block runs only when activeNetworkFee is non-null and networkFeeAdjustButton is
        // VISIBLE.
        viewState.activeNetworkFee?.takeIf { binding.networkFeeAdjustButton.visibility == View.VISIBLE }
            ?.let { bchNetworkFee ->
                val satoshiRate = (bchNetworkFee.rate / 1000)
                // The priority title is both embedded in the full fee text and passed as partText,
                // so makeStyling can style that part in gold with the default typeface.
                binding.networkFeeTitle.makeStyling(
                    text = fragment.getString(
                        R.string.send_money_network_fee,
                        fragment.getString(bchNetworkFee.priority.titleId),
                    ),
                    partText = fragment.getString(bchNetworkFee.priority.titleId),
                    typefaceText = Typeface.DEFAULT,
                    color = R.color.gold,
                )
                binding.networkFeePriorityRate.text =
                    fragment.getString(R.string.send_money_network_fee_rate, satoshiRate)
                // checkButtonState is reached only through this fee branch.
                fragment.checkButtonState()
            }
    }
}
