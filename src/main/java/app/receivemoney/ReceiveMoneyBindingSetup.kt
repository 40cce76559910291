/*
 * Wires up the receive-money screen once its binding exists. It installs the input filters,
 * attaches a QR amount watcher to the BTC field, and gives both amount fields tinted end icons
 * together with their focus listeners. It also hooks up the currency menu, share button, address
 * text and copy icon. The state given at construction supplies the fiat dropdown icon and is
 * passed as is to the click handlers.
 */
package app.receivemoney

import app.listeners.MultiClickListener
import app.clicks.ClickDispatcher as BtcAddressClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.setEndDrawableClickListener
import me.solvotix.android.base.ui.ext.setEndDrawableWithTint
import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment.QrAmountWatcher as ReceiveMoneyTextWatcher
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyViewState

class ReceiveMoneyBindingSetup(
    val fragment: ReceiveMoneyFragment,
    val state: ReceiveMoneyViewState
): (FragmentReceiveMoneyBinding) -> Unit {

    override fun invoke(binding: FragmentReceiveMoneyBinding) {
        fragment.setupInputFilters()

        // This watcher is a separate instance that neither focus listener removes, unlike the BTC
        // and fiat watchers they swap.
        binding.editTextBtcAmount.addTextChangedListener(ReceiveMoneyTextWatcher(fragment))
        binding.editTextBtcAmount.setEndDrawableWithTint(
            R.drawable.ic_btc_icon,
            R.color.gold,
            BtcAmountFocusListener(binding, fragment)
        )

        binding.editTextUsdAmount.setEndDrawableWithTint(
            state.currentFiatCurrency.dropdownDrawableId,
            R.color.gold,
            UsdAmountFocusListener(binding, fragment)
        )

        binding.editTextUsdAmount.setEndDrawableClickListener(FiatCurrencyMenuAction(fragment, binding))

        binding.buttonShare.setOnClickListener(MultiClickListener(
            fragment,
            binding,
            state
        ))

        binding.textViewBtcAddress.setOnClickListener(BtcAddressClickListener(fragment, state))
        binding.imageViewCopy.setOnClickListener(app.ui.link.ClickDispatcher(fragment, state))
    }

}
