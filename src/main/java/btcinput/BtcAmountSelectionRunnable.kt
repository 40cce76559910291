package btcinput

import me.solvotix.android.databinding.FragmentSendMoneyBinding

/** Posted when the amount field gains focus: selects its whole text so typing replaces it. */
class BtcAmountSelectionRunnable(private val binding: FragmentSendMoneyBinding) : Runnable {
    override fun run() {
        binding.editTextBtcAmount.selectAll()
    }
}
