/*
 * Shrinks both amount fields of the send-money form to 12 when the amount string has ten or more
 * characters, and sets them back to 16 otherwise.
 */
package app.sendmoney.ui

import me.solvotix.android.databinding.FragmentSendMoneyBinding

class AmountTextSizeUpdater(
    private val amount: String,
) : ((FragmentSendMoneyBinding) -> Unit) {

    override fun invoke(binding: FragmentSendMoneyBinding) {
        // Ten characters is the switch point: nine give 16, ten give 12.
        if (amount.length >= 10) {
            binding.editTextBtcAmount.textSize = 12f
            binding.editTextUsdAmount.textSize = 12f
        } else {
            binding.editTextBtcAmount.textSize = 16f
            binding.editTextUsdAmount.textSize = 16f
        }
    }
}
