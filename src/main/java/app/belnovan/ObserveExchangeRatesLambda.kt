/*
 * Suspends for as long as the rates flow is collected, routing every emitted list through
 * ExchangeRatesCollector.
 */
package app.belnovan

import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewModel

suspend fun observeExchangeRates(viewModel: BelnoVanTabViewModel) {
    viewModel.exchangeSelletixRatesFlow
        .collect(
            ExchangeRatesCollector(
                viewModel
            )
        )
}
