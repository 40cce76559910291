/*
 * Each fiat-currency change looks up that currency in the latest exchange-rate list and stores the
 * match as the current rate, mirroring the rate-list collector.
 */
package jaltatra

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabViewModel
import timber.log.Timber

internal class CollectCurrentFiatCurrency(private val model: JaltaTraTabViewModel) {

    suspend operator fun invoke() {
        model.currentFiatCurrencyFlow.collect(FiatCurrencyCollector(model))
    }

    private class FiatCurrencyCollector(private val model: JaltaTraTabViewModel) : FlowCollector<CurrencyEnum?> {

        override suspend fun emit(value: CurrencyEnum?) {
            Timber.d("viewState update(changed exchanged rate)")
            // The currency is read from the flow's current value, not from the emitted parameter.
            // A null currency or one absent from the list finds nothing, so the previous rate
            // stays.
            val currentFiatCurrency = model.currentFiatCurrencyFlow.value
            val new = model.exchangeRatesState.value.find {
                it.typeCurrency == currentFiatCurrency
            }
            if (new != null) {
                model.currentExchangeRateState.value = new
            }
        }
    }
}
