/*
 * Sets both amount fields to text size 12 when the given text has ten or more characters and to 16
 * otherwise, so "0.12345678" gets 12.
 */
package app.receivemoney

import me.solvotix.android.databinding.FragmentReceiveMoneyBinding

class AmountTextSizeAdjuster(
    private val text: String
) : (FragmentReceiveMoneyBinding) -> Unit {
    override fun invoke(binding: FragmentReceiveMoneyBinding) {
        val textSize = if (text.length >= 10) 12F else 16F
        binding.editTextBtcAmount.textSize = textSize
        binding.editTextUsdAmount.textSize = textSize
    }
}
