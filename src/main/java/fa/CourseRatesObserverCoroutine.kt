/*
 * Keeps the view model's current exchange rate in step with its rate list: observe collects
 * exchangeSelleTixRatesFlow into CourseRatesCollector, which for each non-empty list writes the
 * entry whose typeCurrency equals currentFiatCurrencyFlow's value into currentExchangeRateMutable.
 */
package fa

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabViewModel

class CourseRatesObserverCoroutine(val viewModel: IndoPacificBitcoinTabViewModel) {

    suspend fun observe() {
        viewModel.exchangeSelleTixRatesFlow.collect(CourseRatesCollector(viewModel))
    }

    class CourseRatesCollector(val viewModel: IndoPacificBitcoinTabViewModel) : FlowCollector<List<CourseCurrencyData>> {
        override suspend fun emit(value: List<CourseCurrencyData>) {
            if (value.isNotEmpty()) {
                val currentFiatCurrency = viewModel.currentFiatCurrencyFlow.value
                val currentCurrency = value.firstOrNull { it.typeCurrency == currentFiatCurrency }

                // With no matching entry the previous rate is kept.
                if (currentCurrency != null) viewModel.currentExchangeRateMutable.value = currentCurrency
            }
        }
    }

}
