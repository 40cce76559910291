/*
 * Re-picks the current exchange rate whenever a new rates list arrives, matching it against the
 * selected fiat currency.
 */
package app.dravitec.tab

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewModel

internal class RatesListCollector(private val viewModel: DraviTecTabViewModel) : FlowCollector<List<CourseCurrencyData>> {

    override suspend fun emit(value: List<CourseCurrencyData>) {
        // An empty list, or a list without the selected currency, leaves
        // mutableCurrentExchangeRateFlow unchanged. For example, if the list has two rates and one
        // matches the currency, that one is published.
        value.let { rates ->
            if (rates.isNotEmpty()) {
                val currency = viewModel.currentFiatCurrencyFlow.value
                rates.find {
                    it.typeCurrency == currency
                }?.let { rate ->
                    viewModel.mutableCurrentExchangeRateFlow.value = rate
                }
            }
        }
    }
}
