/*
 * Opens the fiat currency picker, anchored on the fiat amount field, after hiding the keyboard and
 * clearing that field's focus. Picking a currency stores it in the view model and requests a fresh
 * fee estimate from the current BTC amount and recipient address text.
 */
package app.sendmoney.ui

import app.listeners.AmountReader
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class CurrencyMenuOpener(
    private val fragment: SendMoneyFragment,
    private val binding: FragmentSendMoneyBinding
): ()->Unit
{
    override fun invoke()
    {
        UIUtil.hideKeyboard(fragment.requireActivity() )
        binding.editTextUsdAmount.clearFocus()
        val currency = fragment.viewModel.viewStateSF.value?.currentFiatCurrency
        // With no view state yet, or no current fiat currency in it, no menu is shown.
        if ( currency != null ) {
            fragment.switchCurrencyMenuManager.showMenuPopup(
                currency,
                binding.editTextUsdAmount,
                {
                    newCurrencyCode ->
                    // switch fiat currency
                    fragment.viewModel.setFiatCurrency(newCurrencyCode)
                    fragment.withBinding {

                        fragment.viewModel.estimateFee( AmountReader.read(editTextBtcAmount), editTextRecipientAddress.text.toString() )
                    }

                }
            )
        }
    }
}
