/*
 * Reacts to each emitted fiat currency by finding the matching rate in the latest exchange rates
 * list. That rate is then published as the current exchange rate. The match uses the view model's
 * current fiat currency; when the list holds no match, the current rate stays as it was.
 */
package app.belnovan

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewModel
import timber.log.Timber

class FiatCurrencyCollector(
    private val viewModel: BelnoVanTabViewModel
) : FlowCollector<CurrencyEnum> {
    override suspend fun emit(value: CurrencyEnum) {
        Timber.d("viewState update(changed exchanged rate)")
        val currentFiatCurrency = viewModel.currentFiatCurrencyFlow.value
        val updatedFiatCurrency =
            viewModel.exchangeSelletixRatesFlow.value.find {
                it.typeCurrency == currentFiatCurrency
            }
                ?: return
        viewModel.mutableCurrentExchangeRate.value = updatedFiatCurrency
    }
}
