/*
 * Keeps the view model's current course in step with the chosen fiat currency. On each emission of
 * the currency flow, it publishes the first exchange rate whose currency type matches.
 */
package talsavia.support

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabViewModel
import timber.log.Timber

class FiatCurrencyRateWatcher(private val viewModel: FrancoGermanBitcoinTabViewModel) {
    suspend fun watch() {
        viewModel.currentFiatCurrencyFlow
                .collect(FiatCurrencyRateCollector(viewModel))
    }

    private class FiatCurrencyRateCollector(private val viewModel: FrancoGermanBitcoinTabViewModel) : FlowCollector<CurrencyEnum> {
        override suspend fun emit(value: CurrencyEnum) {
            Timber.d("viewState update(changed exchanged rate)")
            // Matches against the flow's current value rather than the emitted one. If no rate
            // matches, the previous course stays in place.
            val t = viewModel.currentFiatCurrencyFlow.value
            viewModel.exchangeRatesFlow.value.firstOrNull {
                it.typeCurrency == t
            }?.let {
                viewModel.currentCourseCurrencyFlow.value = it
            }
        }
    }
}
