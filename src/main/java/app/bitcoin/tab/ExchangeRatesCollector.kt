/*
 * Takes each emitted list of exchange rates and stores the entry for the selected fiat currency as
 * the view model's current exchange rate.
 */
package app.bitcoin.tab

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewModel

/** Коллектор: сохраняет курс для выбранной валюты. */
internal class ExchangeRatesCollector(
    private val viewModel: BitcoinTabViewModel
) : FlowCollector<List<CourseCurrencyData>> {
    override suspend fun emit(value: List<CourseCurrencyData>) {
        // An empty list leaves the current rate unchanged, and so does a list with no entry for
        // the selected currency.
        if (value.isNotEmpty()) {
            val currentCurrency = viewModel.fiatCurrencyFlow.value
            // If several entries share a currency, the first one is used.
            value.find { it.typeCurrency == currentCurrency }?.let {
                viewModel.currentExchangeRate.value = it
            }
        }
    }
}
