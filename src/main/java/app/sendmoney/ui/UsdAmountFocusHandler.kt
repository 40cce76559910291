/*
 * Reacts to focus changes on the fiat amount field. On gaining focus it schedules a selection
 * runnable if the field has text, empties a zero or unreadable fiat amount, writes "0" into a zero
 * or unreadable BTC amount, then detaches the BTC watcher and attaches the fiat one, so only fiat
 * edits drive conversion while this field is focused. On losing focus it only detaches the fiat
 * watcher.
 */
package app.sendmoney.ui

import app.listeners.AmountReader
import app.clicks.TextEmptyCheck
import usdinput.UsdAmountSelectionRunnable
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import timber.log.Timber

class UsdAmountFocusHandler(
    private val binding: FragmentSendMoneyBinding,
    private val fragment: SendMoneyFragment
): (Boolean)->Unit
{
    override fun invoke(hasFocus: Boolean)
    {
        Timber.d("editTextUsdAmount onFoucusChanged: $hasFocus")
        if ( hasFocus ) {
            if ( TextEmptyCheck.textLength(binding.editTextUsdAmount, "editTextUsdAmount.text") > 0 ) {
                // Posting queues the runnable, so it runs after this focus callback has returned.
                binding.editTextUsdAmount.post( UsdAmountSelectionRunnable(binding) )
            }

            // if amounts are empty - set to zero on focus of any other field
            var amount = AmountReader.read(binding.editTextUsdAmount)
            if ( amount == null || amount == 0.0 ) {
                // The focused field is emptied, while the other field keeps a visible "0".
                binding.editTextUsdAmount.setText("")
            }
            amount = AmountReader.read(binding.editTextBtcAmount)
            if ( amount == null || amount == 0.0 ) {
                binding.editTextBtcAmount.setText("0")
            }

            // force amount watcher for fiat on
            Timber.d("editTextUsdAmount onFoucusChanged: removeTextChangedListener for btc, add listener for usd...")
            // The placeholder writes above happen before the fiat watcher is added, so that
            // watcher does not see them.
            binding.editTextBtcAmount.removeTextChangedListener( fragment.btcChangeListener )
            binding.editTextUsdAmount.addTextChangedListener( fragment.usdChangeListener )
        }
        else
        {
            Timber.d("editTextBtcAmount onFoucusChanged - false: removeTextChangedListener for usd...")
            binding.editTextUsdAmount.removeTextChangedListener( fragment.usdChangeListener )
        }
    }
}
