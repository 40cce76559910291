/*
 * When the BTC amount field gains focus, this moves its cursor to the end, clears a zero BTC value
 * and shows 0.00 in a zero fiat field. It then makes BTC typing drive conversion by detaching the
 * fragment's fiat watcher and attaching its BTC watcher.
 */
package app.receivemoney

import app.listeners.AmountReader
import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment

class BtcAmountFocusListener(
    val binding: FragmentReceiveMoneyBinding,
    val fragment: ReceiveMoneyFragment
): (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            //move cursor at the end
            if (binding.editTextBtcAmount.text.length > 0) binding.editTextBtcAmount.post { binding.editTextBtcAmount.setSelection(binding.editTextBtcAmount.text.length) }

            // A null read counts as zero through the elvis fallback, so that text is cleared too.
            if ((AmountReader.read(binding.editTextBtcAmount) ?: 0.0) == 0.0) {
                binding.editTextBtcAmount.setText("")
            }

            if ((AmountReader.read(binding.editTextUsdAmount) ?: 0.0) == 0.0) {
                binding.editTextUsdAmount.setText("0.00")
            }

            binding.editTextUsdAmount.removeTextChangedListener(fragment.usdChangeListener)
            binding.editTextBtcAmount.addTextChangedListener(fragment.btcChangeListener)
        }

    }

}
