/*
 * Collects the view model's exchange-rate flow and passes each list to an ExchangeRatesCollector,
 * suspending for as long as collection runs.
 */
package app.bitcoin.tab

import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewModel

/** Подписка на таблицу курсов BTC. */
internal class ObserveExchangeRatesLambda(
    private val viewModel: BitcoinTabViewModel
) {
    suspend fun observe() {
        viewModel.exchangeRatesFlow.collect(ExchangeRatesCollector(viewModel))
    }
}
