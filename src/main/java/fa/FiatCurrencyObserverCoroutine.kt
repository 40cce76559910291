/*
 * Re-selects the exchange rate whenever the fiat currency flow emits: observe collects
 * currentFiatCurrencyFlow into FiatCurrencyRateCollector, which looks up the matching entry in
 * exchangeSelleTixRatesFlow's current list and writes it to currentExchangeRateMutable.
 */
package fa

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabViewModel
import timber.log.Timber

class FiatCurrencyObserverCoroutine(val viewModel: IndoPacificBitcoinTabViewModel) {

    suspend fun observe() {
        viewModel.currentFiatCurrencyFlow
            .collect(FiatCurrencyRateCollector(viewModel))
    }

    class FiatCurrencyRateCollector(val viewModel: IndoPacificBitcoinTabViewModel) : FlowCollector<CurrencyEnum?> {
        override suspend fun emit(value: CurrencyEnum?) {
            Timber.d("viewState update(changed exchanged rate)")

            // The currency is re-read from the flow rather than taken from the emitted value.
            val newCurrency = viewModel.currentFiatCurrencyFlow.value
            var currentCourseCurrency = viewModel.exchangeSelleTixRatesFlow.value
                .firstOrNull { it.typeCurrency == newCurrency }

            // No match, including an empty rate list, keeps the old rate.
            if (currentCourseCurrency != null) {
                viewModel.currentExchangeRateMutable.value = currentCourseCurrency
            }
        }
    }
}
