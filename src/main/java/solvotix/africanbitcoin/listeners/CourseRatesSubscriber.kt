/*
 * Keeps the view model's current exchange rate in step with the rate list: subscribe collects
 * exchangeSelletixRatesFlow and stays suspended for as long as that flow keeps emitting.
 */
package solvotix.africanbitcoin.listeners

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabViewModel

class CourseRatesSubscriber(private val viewModel: AfricanBitcoinTabViewModel) {
    private class CourseRatesEmitter(private val viewModel: AfricanBitcoinTabViewModel) :
        FlowCollector<List<CourseCurrencyData>> {
        override suspend fun emit(value: List<CourseCurrencyData>) {
            // An empty list, or a list with no entry for the current fiat currency, leaves the
            // previous rate in place; otherwise the first matching entry is published.
            if (value.isNotEmpty()) {
                val currency = viewModel.currentFiatCurrencyFlow.value
                value.firstOrNull {
                    it.typeCurrency == currency
                }?.let { viewModel.currentExchangeRateFlowMutable.value = it }
            }
        }
    }

    suspend fun subscribe() {
        viewModel.exchangeSelletixRatesFlow.collect(CourseRatesEmitter(viewModel))
    }
}
