/*
 * Observer whose behaviour depends on kind. Kind 0 treats the value as a nullable Boolean, logs it
 * and checks the button state again. Any other kind treats the value as a nullable Long amount and
 * writes it into both amount fields. A value of any other type makes the cast throw.
 */
package app.sendmoney.ui

import androidx.lifecycle.Observer
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toInputFiatString
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import timber.log.Timber

class SendMoneyObserver(
    private val fragment: SendMoneyFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val calculationEngineStatus: Boolean? = value as Boolean?
                Timber.d("isActiveCalculationFee observer value: $calculationEngineStatus")
                fragment.checkButtonState()
            }
            else -> {
                val amount: Long? = value as Long?
                val binding: FragmentSendMoneyBinding = fragment.binding ?: return
                val state = fragment.viewModel.viewStateSF.value!!
                val btcAmount: Double = fromSatoshiToSelleTix(amount)
                val fiatInputText: String =
                    toInputFiatString((btcAmount * (state.currentExchangeRate?.exchangeRate ?: 1.0)))
                binding.editTextUsdAmount.setText(fiatInputText)
                val btcInputText: String = toBtcString(btcAmount)
                fragment.updateInputBtcTextSize(btcInputText)
                binding.editTextBtcAmount.setText(toBtcString(btcAmount))
                // The button state is checked again once both fields show the new amount.
                fragment.checkButtonState()
            }
        }
    }
}
