/*
 * Reloads the Bitcoin tab. It takes the BTC rate list from the account interactor, publishes it,
 * and picks the rate for the selected fiat currency. Then it reads the cached account info,
 * converts the balance to BTC and fiat, and publishes a new view state. Any exception is logged,
 * and the view state stays as it was, even if the rate list was already published.
 */
package app.bitcoin.tab

import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewState
import timber.log.Timber
import java.math.BigDecimal

/**
 * Загрузка: подтягивает курсы BTC, выбирает текущий курс по валюте, считает баланс и публикует
 * [me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewState].
 */
internal class RefreshBitcoinStateLambda(
    private val viewModel: BitcoinTabViewModel
) {
    suspend fun refresh() {
        try {
            val rates = viewModel.accountInfoInteractor.exchangeBtcRates
            viewModel.exchangeRatesFlow.value = rates
            val currentFiatCurrency = viewModel.fiatCurrencyFlow.value
            // If no rate matches the selected currency, the first rate is used. An empty list sets
            // no rate, and the view state gets a null exchange rate.
            val currentRate = rates
                .find { it.typeCurrency == currentFiatCurrency }
                ?: rates.firstOrNull()
            currentRate?.let { viewModel.setCurrentCourseCurrency(it) }

            val accountInfoHolder = viewModel.accountInfoInteractor.btcAccountInfoSF.value
            // If there is no account info, the view state has an empty address and zero balances.
            val contractAddress = accountInfoHolder?.address ?: ""
            var balanceInBtc = 0.0
            var balanceForUser = 0.0
            // The balance is also stored on the view model, so other code reading
            // viewModel.balance sees the latest value.
            accountInfoHolder?.accountInfo?.let {
                viewModel.balance = it.balance
                balanceInBtc = fromSatoshiToSelleTix(viewModel.balance)
                // With no current rate, the fiat balance stays zero. For example, 0.5
                // BTC at rate 60000 gives 30000.
                val rate = viewModel.currentExchangeRate.value?.exchangeRate ?: 0.0
                balanceForUser = balanceInBtc * rate
            }

            viewModel.viewState.value = BitcoinTabViewState(
                contractAddress,
                BigDecimal.valueOf(balanceInBtc),
                BigDecimal.valueOf(balanceForUser),
                true,
                exchangeRate = currentRate
            )
        } catch (error: Exception) {
            Timber.e(error)
        }
    }
}
