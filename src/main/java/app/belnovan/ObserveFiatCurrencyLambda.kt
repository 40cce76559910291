/*
 * Collects the current fiat currency flow, passing each emitted currency to FiatCurrencyCollector.
 */
package app.belnovan

import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewModel

suspend fun observeFiatCurrency(viewModel: BelnoVanTabViewModel) {
    viewModel.currentFiatCurrencyFlow.collect(
        FiatCurrencyCollector(
            viewModel
        )
    )
}
