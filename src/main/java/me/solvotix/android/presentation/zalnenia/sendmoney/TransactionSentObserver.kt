package me.solvotix.android.presentation.zalnenia.sendmoney

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import timber.log.Timber

internal class TransactionSentObserver(
    private val viewModel: SendMoneyViewModel
) : FlowCollector<WalletTransactionInfoData> {

    override suspend fun emit(value: WalletTransactionInfoData) {
        Timber.d("transaction sent observer changed, value: $value")

        // Without a view state the whole event is dropped: no analytics, no state change, no
        // navigation.
        val viewState = viewModel.viewStateSF.value ?: return

        viewModel.analytic.track(AnalyticEvent.SendTransaction(viewModel.cryptoCurrency))

        // If the send-funds state is still null, it stays null.
        viewModel.mutableSendFundsLD.value = viewModel.mutableSendFundsLD.value?.copy(
            bottomSheetBlocked = false,
            transactionSent = true
        )

        // With no rate for the fiat currency the sent screen gets the 1.0 fallback rate, as the
        // send screen's readers use.
        val rate = viewState.currentExchangeRate ?: CourseCurrencyData(viewState.currentFiatCurrency, 1.0)
        value.courseCurrencyData = rate

        // the sent screen replaces this one (the action pops it); popping first would leave no
        // send screen to navigate from
        // Falls back to an empty destination when every address is owned.
        viewModel.navigationLD.value = ZalneNiaRouter.ZalneNiaSendMoneyToTransactionDetails(
            currentExchangeRate = rate,
            currentTransaction = value,
            cryptoCurrency = viewState.currentCryptoCurrency,
            // the destination is the first address not owned by the user
            address = value.addresses.find { !it.owned }?.address ?: ""
        )
    }
}
