/*
 * Wires the receive-money screen to its view model. QR results go to a TaggedObserver, and view
 * states are collected in the view lifecycle's coroutine scope. Each emitted state refills the
 * address, hints and tooltip, registers listeners again, recomputes the fiat field and asks for a
 * new QR. Because both the observer and the collection are bound to viewLifecycleOwner, they stop
 * when the fragment's view is destroyed.
 */
package app.receivemoney

import androidx.lifecycle.lifecycleScope
import app.listeners.AmountReader
import app.observers.TaggedObserver
import java.math.BigDecimal
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.base.ui.ext.toInputFiatString
import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment

class ReceiveMoneyBindingInit(
    private val fragment: ReceiveMoneyFragment
) : (FragmentReceiveMoneyBinding) -> Unit {
    override fun invoke(binding: FragmentReceiveMoneyBinding) {
        fragment.viewModel.qrLD.observe(fragment.viewLifecycleOwner, TaggedObserver(binding, fragment))

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.viewStateSF.collect { data ->
                binding.textViewBtcAddressTitle.text =
                    fragment.getString(R.string.receive_money_address, data.currentCryptoCurrency)
                binding.textViewBtcAddress.text = data.cryptoAddress.ellipsizeBtc()
                binding.inputLayoutBtcAmount.hint = fragment.getString(
                    R.string.send_money_fiat_amount_template,
                    data.currentCryptoCurrency
                )
                fragment.setupListeners(data)
                val fiatCurrencyName =
                    fragment.getString(data.currentFiatCurrency.titleResourceId)
                binding.textViewTooltip1.text =
                    fragment.getString(
                        R.string.bitcoin_money_tooltip_1,
                        data.currentCryptoCurrency,
                        data.currentExchangeRate?.exchangeRate?.let { toFiatString(it) },
                        fiatCurrencyName
                    )
                val secondaryHint = fragment.getString(
                    R.string.send_money_fiat_amount_template,
                    fiatCurrencyName
                )
                binding.inputLayoutUsdAmount.hint = secondaryHint

                // The fiat field is recomputed from the current crypto input on every state; for
                // example 0.5 at rate 30000.0 gives 15000, and with no rate the product is 0.0.
                // When the reader returns null, the fiat field is left as it was.
                AmountReader.read(binding.editTextBtcAmount)?.let { amount ->
                    val secondaryAmount = BigDecimal(
                        amount.toDouble() * (data.currentExchangeRate?.exchangeRate ?: 0.0)
                    )
                    binding.editTextUsdAmount.setText(secondaryAmount.toInputFiatString())
                }

                // A QR is requested on every state with amount 0.0 and an empty third argument,
                // sized by the qr_size dimension truncated to Int.
                fragment.viewModel.generateQr(
                    fragment.generateAddress(0.0, data.cryptoAddress, ""),
                    (fragment.resources.getDimension(R.dimen.qr_size).toInt())
                )
            }
        }
    }
}
