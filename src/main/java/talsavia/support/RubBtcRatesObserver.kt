/*
 * Reacts to each new exchange-rate list by selecting the entry for the current fiat currency and
 * publishing it as the view model's current course. Together with the fiat currency watcher, this
 * covers both rate changes and currency changes.
 */
package talsavia.support

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabViewModel

class RubBtcRatesObserver(private val viewModel: FrancoGermanBitcoinTabViewModel) {
    suspend fun observe() {
        viewModel.exchangeRatesFlow
                .collect(RubBtcRatesCollector(viewModel))
    }

    private class RubBtcRatesCollector(private val viewModel: FrancoGermanBitcoinTabViewModel) : FlowCollector<List<CourseCurrencyData>> {
        override suspend fun emit(value: List<CourseCurrencyData>) {
            // An empty list or no match keeps the existing course, unlike the initial loader,
            // which falls back to the first rate.
            if (value.isNotEmpty()) {
                val t = viewModel.currentFiatCurrencyFlow.value
                value.firstOrNull {
                    it.typeCurrency == t
                }?.let {
                    viewModel.currentCourseCurrencyFlow.value = it
                }
            }
        }
    }
}
