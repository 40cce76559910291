/*
 * Collects the view model's exchange-rate list. Whenever a non-empty list arrives, it copies the
 * entry matching the currently selected fiat currency into the current-rate state. invoke suspends
 * for as long as the flow keeps emitting.
 */
package jaltatra

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabViewModel

internal class CollectCourseCurrencies(private val model: JaltaTraTabViewModel) {

    suspend operator fun invoke() {
        model.exchangeRatesState.collect(CourseCurrencyListCollector(model))
    }

    private class CourseCurrencyListCollector(private val model: JaltaTraTabViewModel) :
        FlowCollector<List<CourseCurrencyData>> {

        override suspend fun emit(value: List<CourseCurrencyData>) {
            // An empty list or a missing match leaves the current rate unchanged instead of
            // clearing it.
            if (value.isNotEmpty()) {
                val currentFiatCurrency = model.currentFiatCurrencyFlow.value
                val new = value.find {
                    it.typeCurrency == currentFiatCurrency
                }
                if (new != null) {
                    model.currentExchangeRateState.value = new
                }
            }
        }
    }
}
