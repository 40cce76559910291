/*
 * Keeps the current exchange rate in step with the chosen fiat currency by looking it up in the
 * rates list whenever the currency flow emits.
 */
package app.dravitec.tab

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewModel
import timber.log.Timber

internal class CurrencyChangeCollector(private val viewModel: DraviTecTabViewModel) : FlowCollector<CurrencyEnum> {

    override suspend fun emit(value: CurrencyEnum) {
        Timber.d("viewState update(changed exchanged rate)")
        // The lookup reads currentFiatCurrencyFlow.value, not the emitted parameter; no matching
        // rate leaves the current rate unchanged.
        viewModel.currentFiatCurrencyFlow.value.let { currency ->
            viewModel.mutableListExchangeRatesFlow.value.find {
                it.typeCurrency == currency
            }
        }?.let { exchangeRate ->
            viewModel.mutableCurrentExchangeRateFlow.value = exchangeRate
        }
    }
}
