/*
 * Handles each currency selection by finding that currency in the latest rate list and storing the
 * match as the current exchange rate.
 */
package app.bitcoin.tab

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewModel
import timber.log.Timber

/** Коллектор выбора валюты: проставляет курс для выбранной валюты. */
internal class SelectedCurrencyCollector(
    private val viewModel: BitcoinTabViewModel
) : FlowCollector<CurrencyEnum> {
    override suspend fun emit(value: CurrencyEnum) {
        Timber.d("viewState update(changed exchanged rate)")
        // This reads the flow's current value, not the emitted value. The two differ only if the
        // flow has moved on since this emission.
        val currentCurrency = viewModel.fiatCurrencyFlow.value
        val selected = viewModel.exchangeRatesFlow.value.find {
            it.typeCurrency == currentCurrency
        }
        // If the rate list has no entry for the currency, the previous exchange rate stays in
        // place.
        if (selected != null) {
            viewModel.currentExchangeRate.value = selected
        }
    }
}
