/*
 * Mirrors BtcAmountFocusListener for the fiat field. On focus it moves the cursor to the end,
 * clears a zero fiat value and puts 0 in a zero BTC field. It then makes fiat typing drive
 * conversion by swapping the BTC watcher for the fiat one.
 */
package app.receivemoney

import app.listeners.AmountReader
import me.solvotix.android.databinding.FragmentReceiveMoneyBinding
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyFragment

class UsdAmountFocusListener(
    val binding: FragmentReceiveMoneyBinding,
    val fragment: ReceiveMoneyFragment
): (Boolean) -> Unit {

    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            // move cursor to the end
            if (binding.editTextUsdAmount.text.length > 0) binding.editTextUsdAmount.post {
                binding.editTextUsdAmount.setSelection(binding.editTextUsdAmount.text.length)
            }

            if ((AmountReader.read(binding.editTextUsdAmount) ?: 0.0) == 0.0) {
                binding.editTextUsdAmount.setText("")
            }

            if ((AmountReader.read(binding.editTextBtcAmount) ?: 0.0) == 0.0) {
                binding.editTextBtcAmount.setText("0")
            }

            binding.editTextBtcAmount.removeTextChangedListener(fragment.btcChangeListener)
            binding.editTextUsdAmount.addTextChangedListener(fragment.usdChangeListener)
        }

    }

}
