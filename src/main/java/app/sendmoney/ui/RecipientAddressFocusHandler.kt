/*
 * When the recipient address field gains focus, detaches both amount text watchers and writes "0"
 * into each amount field that reads as zero or unreadable. Losing focus does nothing.
 */
package app.sendmoney.ui

import app.listeners.AmountReader
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import timber.log.Timber

class RecipientAddressFocusHandler(
    private val binding: FragmentSendMoneyBinding,
    private val fragment: SendMoneyFragment
): (Boolean)->Unit
{
    override fun invoke(hasFocus: Boolean)
    {
        Timber.d("editTextRecipientAddress onFoucusChanged: $hasFocus")
        if (hasFocus) {
            Timber.d("editTextRecipientAddress onFoucusChanged; remove listeners for usd & btc")
            // The watchers are removed before the setText calls below, so writing the "0"
            // placeholders does not trigger amount conversion through them.
            binding.editTextUsdAmount.removeTextChangedListener( fragment.usdChangeListener )
            binding.editTextBtcAmount.removeTextChangedListener( fragment.btcChangeListener )

            // if amounts are empty - set to zero on focus of any other field
            var amount = AmountReader.read(binding.editTextBtcAmount)
            // A null read is handled the same way as an explicit zero.
            if ( amount == null || amount == 0.0 ) {
                binding.editTextBtcAmount.setText("0")
            }
            amount = AmountReader.read(binding.editTextUsdAmount)
            if ( amount == null || amount == 0.0 ) {
                binding.editTextUsdAmount.setText("0")
            }
        }
    }
}
