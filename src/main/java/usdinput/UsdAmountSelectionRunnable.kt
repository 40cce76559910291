package usdinput

import me.solvotix.android.databinding.FragmentSendMoneyBinding

/** Posted when the amount field gains focus: selects its whole text so typing replaces it. */
class UsdAmountSelectionRunnable(private val binding: FragmentSendMoneyBinding) : Runnable {
    override fun run() {
        binding.editTextUsdAmount.selectAll()
    }
}
