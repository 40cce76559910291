/*
 * Reacts to focus changes on the BTC amount field. On gaining focus it schedules a selection
 * runnable when the field has text, empties a zero or unreadable BTC amount, writes "0.00" into a
 * zero or unreadable fiat amount, then detaches the fiat text watcher and attaches the BTC one, so
 * only edits in the focused field drive conversion. On losing focus it only detaches the BTC
 * watcher.
 */
package app.sendmoney.ui

import app.listeners.AmountReader
import app.clicks.TextEmptyCheck
import btcinput.BtcAmountSelectionRunnable
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import timber.log.Timber

class BtcAmountFocusHandler(
    private val binding: FragmentSendMoneyBinding,
    private val fragment: SendMoneyFragment
): (Boolean)->Unit
{
    override fun invoke(hasFocus: Boolean)
    {
        Timber.d("editTextBtcAmount onFoucusChanged: $hasFocus")
        if (hasFocus) {
            if ( TextEmptyCheck.textLength(binding.editTextBtcAmount, "editTextBtcAmount.text") > 0 ) {
                // Posting queues the runnable on the view's message queue, so it runs after the
                // current focus callback has returned.
                binding.editTextBtcAmount.post( BtcAmountSelectionRunnable(binding) )
            }

            // if amounts are empty - set to zero on focus of any other field
            var amount = AmountReader.read(binding.editTextBtcAmount)
            if ( amount == null || amount == 0.0 ) {
                binding.editTextBtcAmount.setText("")
            }
            amount = AmountReader.read(binding.editTextUsdAmount)
            if ( amount == null || amount == 0.0 ) {
                binding.editTextUsdAmount.setText("0.00")
            }

            // force amount watcher for fiat off
            Timber.d("editTextBtcAmount onFoucusChanged: removeTextChangedListener for usd, add listener for btc...")

            // The placeholder writes above happen before the BTC watcher is added here, so that
            // watcher does not see them.
            binding.editTextUsdAmount.removeTextChangedListener( fragment.usdChangeListener )
            binding.editTextBtcAmount.addTextChangedListener( fragment.btcChangeListener )
        }
        else
        {
            Timber.d("editTextBtcAmount onFoucusChanged - no focus: removeTextChangedListener for btc...")
            binding.editTextBtcAmount.removeTextChangedListener( fragment.btcChangeListener )
        }
    }
}
