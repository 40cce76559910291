/*
 * Collects wallet account info for the Mena send flow: each emitted holder is logged, folded into
 * the view model's current view state, and then starts the Mena backend-info use case.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.wallet.AccountInfoHolder
import timber.log.Timber

internal class MenaAccountInfoCollector(
    private val viewModel: SendMoneyViewModel
) : FlowCollector<AccountInfoHolder> {

    override suspend fun emit(value: AccountInfoHolder) {
        onAccountInfo(value)
    }

    private suspend fun onAccountInfo(btcAccountInfo: AccountInfoHolder) {
        Timber.d("menaAccountInfo collect() spendable amount -> ${btcAccountInfo.spendableAmount} ")

        // The current state is read and passed in, so each new state is derived from the latest
        // one.
        viewModel.mutableViewStateSF.value = viewModel.createViewState(
            viewModel,
            viewModel.mutableViewStateSF.value,
            accountInfoHolder = btcAccountInfo
        )

        // Runs once for each emitted value, only after the new state has been stored.
        viewModel.getMenaBackendInfoUseCase.execute(Unit)
    }
}
