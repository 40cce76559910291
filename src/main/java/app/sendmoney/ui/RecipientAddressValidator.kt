/*
 * Applies the address check to the send-money form. An invalid address shows an error chosen by
 * the last error and disables the send button, while a valid one clears the error.
 */
package app.sendmoney.ui

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.hideError
import me.solvotix.android.base.ui.ext.showError
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.presentation.zalnenia.sendmoney.SendFundsState
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment

class RecipientAddressValidator(
    private val sendFundsState: SendFundsState,
    private val fragment: SendMoneyFragment,
) : ((FragmentSendMoneyBinding) -> Unit) {

    override fun invoke(binding: FragmentSendMoneyBinding) {
        if (!sendFundsState.addressIsValid) {
            val errorStringId = when (sendFundsState.lastError) {
                is ProxError.SelfAddressError -> {
                    R.string.send_money_self_address
                }

                is ProxError.NoFundError -> {
                    // A no-funds error shows no address message, but the button is still disabled
                    // below.
                    null
                }

                else -> {
                    R.string.send_money_invalid_address
                }
            }
            errorStringId?.let { binding.inputLayoutRecipientAddress.showError(fragment.getString(it)) }
            binding.buttonSend.isEnabled = false
            return
        }

        // The valid path clears the error and leaves the button's enabled state as it was.
        binding.inputLayoutRecipientAddress.hideError()
    }

}
