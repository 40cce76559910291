/*
 * Validates the entered crypto amount against the send-money view state, and sets or clears the
 * error on the amount input layout. An instance captures the fragment and the entered and
 * spendable amounts, and is then invoked with the fragment's binding. It reads the balance, the
 * active network fee and the minimal amount from viewModel.viewStateSF, using 0.0 when the state
 * or the field is null. The checks run only when fee calculation is reported inactive, and the
 * first rule that matches decides the message.
 */
package app.sendmoney.ui

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.hideError
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyViewState
import timber.log.Timber

class AmountErrorUpdater(
    private val fragment: SendMoneyFragment,
    private val enteredAmount: Double,
    private val spendableAmount: Double
) : Function1<FragmentSendMoneyBinding, Unit> {

    override fun invoke(binding: FragmentSendMoneyBinding) {
        val currentBtcBalance: Double = (fragment.viewModel.viewStateSF.value as SendMoneyViewState?)
            ?.currentCryptoBalance?.toDouble() ?: 0.0
        val networkFeePriority: FeeWithPriority? = (fragment.viewModel.viewStateSF.value as SendMoneyViewState?)
                ?.activeNetworkFee

        // The active fee's value goes through fromSatoshiToSelleTix before it is added to the
        // entered amount in the balance check.
        val networkFee: Double? =
            fromSatoshiToSelleTix(networkFeePriority?.fee) ?: 0.0


        val currentMinimalBtcAmount: Double =
            (fragment.viewModel.viewStateSF.value as SendMoneyViewState?)
                ?.minimalAmount?.toDouble() ?: 0.0
        Timber.d(
            "currentCryptoBalance: $currentBtcBalance, enteredAmount: $enteredAmount, " +
                "spendableAmount: $spendableAmount"
        )
        // Comparing with false, rather than negating, means a null LiveData value also skips
        // validation and leaves any current error in place.
        if (fragment.viewModel.isActiveCalculationFeeLD.value == false) {
            // Example: balance 1.0, fee 0.0001 and entered 0.99995 give 1.00005 > 1.0, so the
            // insufficient-funds text is shown.
            if ((networkFee ?: 0.0) + enteredAmount > currentBtcBalance) {
                binding.inputLayoutBtcAmount.error =
                    fragment.getString(R.string.send_money_insufficient_funds)
            } else if (spendableAmount > 0.0 && enteredAmount > spendableAmount) {
                // A spendable amount of 0.0 or less turns this check off.
                binding.inputLayoutBtcAmount.error =
                    fragment.getString(R.string.send_money_insufficient_funds)
            } else if (currentMinimalBtcAmount > 0.0 && enteredAmount > 0.0 &&
                enteredAmount < currentMinimalBtcAmount
            ) {
                // The minimum is passed as the format argument of the message, and an amount of
                // 0.0 is excluded so that an empty field gets no too-low error.
                binding.inputLayoutBtcAmount.error = fragment.getString(
                    R.string.send_money_amount_too_low,
                    currentMinimalBtcAmount
                )
            } else {
                // hideError is called only when an error is enabled, so a layout that shows no
                // error is left untouched.
                if (binding.inputLayoutBtcAmount.isErrorEnabled)
                    binding.inputLayoutBtcAmount.hideError()
            }
        }
    }
}
