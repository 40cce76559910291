/*
 * Collects the view model's fiat currency flow and passes each selection to a
 * SelectedCurrencyCollector, suspending for as long as collection runs.
 */
package app.bitcoin.tab

import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewModel

/** Подписка на выбор валюты. */
internal class ObserveSelectedCurrencyLambda(
    private val viewModel: BitcoinTabViewModel
) {
    suspend fun observe() {
        viewModel.fiatCurrencyFlow.collect(SelectedCurrencyCollector(viewModel))
    }
}
