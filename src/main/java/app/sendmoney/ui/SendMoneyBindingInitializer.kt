/*
 * Wires the send-money screen's views when applied to a FragmentSendMoneyBinding. Each of the
 * three input fields gets a gold-tinted end icon with its own focus handler. Two of those fields
 * also get a click listener on the icon, and five buttons get click listeners built from the
 * fragment and the binding. The class keeps only the view state and fragment passed to its
 * constructor, so every handler it creates shares that fragment and the binding given to invoke.
 */
package app.sendmoney.ui

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.setEndDrawableClickListener
import me.solvotix.android.base.ui.ext.setEndDrawableWithTint
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyViewState

class SendMoneyBindingInitializer(
    private val viewState: SendMoneyViewState,
    private val fragment: SendMoneyFragment
) : (FragmentSendMoneyBinding) -> Unit {

    override fun invoke(binding: FragmentSendMoneyBinding) {
        binding.editTextRecipientAddress.setEndDrawableWithTint(
            R.drawable.ic_scan_qr,
            R.color.gold,
            RecipientAddressFocusHandler(binding, fragment)
        )
        binding.editTextBtcAmount.setEndDrawableWithTint(
            R.drawable.ic_btc_icon,
            R.color.gold,
            BtcAmountFocusHandler(binding, fragment)
        )
        // The USD field's icon is read once from the fiat currency in the view state held at
        // construction, so a later currency change does not reach this icon until another
        // initializer is applied.
        val usdAmountIconRes = viewState.currentFiatCurrency.dropdownDrawableId
        binding.editTextUsdAmount.setEndDrawableWithTint(
            usdAmountIconRes,
            R.color.gold,
            UsdAmountFocusHandler(binding, fragment)
        )
        binding.editTextRecipientAddress.setEndDrawableClickListener(
            QrScannerLauncher(fragment)
        )
        binding.editTextUsdAmount.setEndDrawableClickListener(
            CurrencyMenuOpener(fragment, binding)
        )
        binding.buttonSendAll.setOnClickListener(
            SendMoneyClickListener(binding, fragment)
        )
        binding.buttonSend1.setOnClickListener(
            SendButtonClickListener(fragment, binding, 0)
        )
        binding.buttonSend2.setOnClickListener(
            SendMoneyClickListener(fragment, binding, 1)
        )
        binding.buttonSend.setOnClickListener(
            SendButtonClickListener(fragment, binding, 1)
        )
        binding.networkFeeAdjustButton.setOnClickListener(
            SendMoneyClickListener(fragment, binding, 2)
        )
    }
}
