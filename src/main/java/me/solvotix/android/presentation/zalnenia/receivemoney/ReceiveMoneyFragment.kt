/*
 * A full-screen dialog where the user enters an amount to receive in BTC or USD, with each field
 * converted into the other through the exchange rate held in the view model's state flow. Setup is
 * split into helper objects that each receive the binding through withBinding, in a fixed order in
 * onViewCreated: default observers, binding init, toolbar, then a balance request for the crypto
 * currency from the navigation arguments. Two focus-guarded text watchers keep the amount fields
 * in sync, and QrAmountWatcher turns a numeric amount into a payment string for the view model's
 * QR generation. onResume puts zeros into any empty field.
 */
package me.solvotix.android.presentation.zalnenia.receivemoney

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.receivemoney.AmountTextSizeAdjuster
import app.receivemoney.BtcAmountInputFilter
import app.receivemoney.ReceiveMoneyBindingInit
import app.receivemoney.ReceiveMoneyBindingSetup as ReceiveMoneyListenersSetup
import app.receivemoney.ReceiveMoneyToolbarSetup
import app.receivemoney.FiatAmountInputFilter as UsdAmountInputFilter
import app.ui.listeners.ViewClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.ext.addInputFilters
import me.solvotix.android.base.ui.ext.addKeyboardInsetListener
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toInputFiatString
import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.presentation.zalnenia.wallet.popup.SwitchCurrencyMenuManager
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

class ReceiveMoneyFragment : FullScreenDialogFragment<FragmentReceiveMoneyBinding>() {
    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReceiveMoneyBinding get() =
        FragmentReceiveMoneyBinding::inflate

    /**
     * Only the name of cryptoCurrency is used, both for the toolbar title and for the balance
     * request.
     */
    internal val args by navArgs<ReceiveMoneyFragmentArgs>()
    val viewModel: ReceiveMoneyViewModel by viewModel()
    internal val switchCurrencyMenuManager: SwitchCurrencyMenuManager by inject()

    // Only ever written, never read
    internal var qrGenerated = false

    /**
     * The home item hides the keyboard before popping the back stack; true is returned for every
     * item, so any menu selection is reported as handled.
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

    override fun onResume() {
        super.onResume()

        withBinding {

            // Defaults are written only into empty fields, so an amount already entered, such as
            // "0.5", survives a resume.
            if (editTextBtcAmount.text.isEmpty()) {
                editTextBtcAmount.setText("0")
            }
            if (editTextUsdAmount.text.isEmpty()) {
                editTextUsdAmount.setText("0.0")
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the balance request below, ahead of the helpers that
        // read the binding.
        setupDefaultObservers(viewModel)
        withBinding(ReceiveMoneyBindingInit(this))
        withBinding(ReceiveMoneyToolbarSetup(this, args.cryptoCurrency.name))
        withBinding {

            viewModel.getBalanceData(args.cryptoCurrency.name)

            // The listener receives both the binding and the fragment, so it can act on views and
            // fragment state together.
            rootLayout.addKeyboardInsetListener(ReceiveMoneyBooleanObserver(this, this@ReceiveMoneyFragment))

            rootView.setOnClickListener(ViewClickListener(this@ReceiveMoneyFragment))

        }
    }

    internal val usdChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            withBinding {
                val rate = viewModel.viewStateSF.value.currentExchangeRate?.exchangeRate
                // The focus check lets only the field being typed in drive conversion; the setText
                // on the BTC field fires its own watcher, which then fails its focus check instead
                // of writing back here.
                if (editTextUsdAmount.hasFocus() && rate != null) {
                    // Text that does not parse, such as "" or ".", counts as 0.0.
                    val usdVal = s.toString().toDoubleOrNull() ?: 0.0
                    updateInputBtcTextSize(s.toString())

                    // Converts USD to BTC by dividing by the rate. For example, 100 USD at a rate
                    // of 50000 gives 0.002. With no rate known, nothing is converted.
                    val btcVal = BigDecimal(usdVal / rate)

                    // Text size is adjusted twice, first from the raw USD text and then from the
                    // converted BTC string, so the last call decides.
                    updateInputBtcTextSize(btcVal.toBtcString())

                    editTextBtcAmount.setText(btcVal.toBtcString())

                    viewModel.viewStateSF.value.currentCryptoCurrency.lowercase()
                    generateAddress(
                        amount = btcVal.toDouble(),
                        address = viewModel.viewStateSF.value.cryptoAddress ?: "",
                        coin = ""
                    )
                }
            }
        }
    }

    internal val btcChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            withBinding {
                val rate = viewModel.viewStateSF.value.currentExchangeRate?.exchangeRate
                // Resizing runs before the rate check, so the text size follows the input even
                // when no rate has arrived yet.
                if (editTextBtcAmount.hasFocus()) {
                    val btcVal = s.toString().toDoubleOrNull() ?: 0.0
                    updateInputBtcTextSize(s.toString())
                    if (rate == null) return@withBinding

                    // Converts BTC to USD by multiplying by the rate. For example, 0.002 BTC at
                    // 50000 gives 100. With no rate known, the USD field is left as it is.
                    val usdVal = BigDecimal(btcVal * rate).toInputFiatString()

                    binding?.editTextUsdAmount?.setText(usdVal)
                }
            }
        }
    }

    // Regenerates the QR code whenever the entered amount changes
    class QrAmountWatcher(
        private val fragment: ReceiveMoneyFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Non-numeric text such as "" produces no QR; "0" still does, with the bare address.
            s.toString().toDoubleOrNull()?.also { amount ->
                fragment.generateAddress(
                    amount = amount,
                    address = fragment.viewModel.viewStateSF.value.cryptoAddress,
                    coin = ""
                ).also {
                    // The QR size comes from a dimension resource in pixels, truncated to an Int.
                    fragment.viewModel.generateQr(it, fragment.resources.getDimension(R.dimen.qr_size).toInt())
                }
            }
        }
    }

    internal fun setupInputFilters() {
        // The BTC filter is used as a single object, while the USD filter is built with the
        // fragment.
        binding?.editTextBtcAmount?.addInputFilters(BtcAmountInputFilter)
        binding?.editTextUsdAmount?.addInputFilters(UsdAmountInputFilter(this))
    }

    internal fun setupListeners(state: ReceiveMoneyViewState) {
        // Listener setup depends on the view state, so it is done here rather than in
        // onViewCreated.
        withBinding(ReceiveMoneyListenersSetup(this, state))
    }

    internal fun updateInputBtcTextSize(text: String) {
        withBinding(AmountTextSizeAdjuster(text))
    }

    // Prefix followed by the address, with the amount appended as a query when positive
    internal fun generateAddress(amount: Double, address: String?, coin: String) =
        "$coin${if (amount > 0) "$address?amount=${toBtcString(amount)}" else address}"

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
