/*
 * Collects lists of exchange rates and, for each non-empty list, publishes the entry whose
 * currency type matches the view model's current fiat currency as the current exchange rate. A
 * list with no match leaves the current rate unchanged.
 */
package app.belnovan

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewModel

class ExchangeRatesCollector(
    private val viewModel: BelnoVanTabViewModel
) : FlowCollector<List<CourseCurrencyData>> {
    override suspend fun emit(value: List<CourseCurrencyData>) {
        if (value.isEmpty()) {
            return
        }
        val currentFiatCurrency = viewModel.currentFiatCurrencyFlow.value
        val updatedFiatCurrency = value.find { it.typeCurrency == currentFiatCurrency } ?: return
        viewModel.mutableCurrentExchangeRate.value = updatedFiatCurrency
    }
}
