/*
 * Handles transaction-failure emissions by posting a localized error message, then unblocking the
 * bottom sheet with transactionSent cleared.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.R
import timber.log.Timber

internal class TransactionFailedObserver(
    private val viewModel: SendMoneyViewModel
) : FlowCollector<Boolean> {

    /**
     * The Boolean is only logged, so a false emission still reports a failure.
     */
    override suspend fun emit(value: Boolean) {
        Timber.d("transaction failed observer changed, value: $value")

        viewModel.errorEvent.postValue(
            viewModel.resources.getString(R.string.send_money_sent_failed)
        )

        // If the current value is null, the copy is skipped and null is stored again.
        viewModel.mutableSendFundsLD.value = viewModel.mutableSendFundsLD.value?.copy(
            bottomSheetBlocked = false,
            transactionSent = false
        )
    }
}
