/*
 * Counterpart of the rate-list subscriber, driven by currency changes: each emission of
 * currentFiatCurrencyFlow looks up the matching rate in the latest list and publishes it.
 */
package solvotix.africanbitcoin.listeners

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabViewModel
import timber.log.Timber

class FiatRateSubscriber(private val viewModel: AfricanBitcoinTabViewModel) {
    private class FiatRateEmitter(private val viewModel: AfricanBitcoinTabViewModel) :
        FlowCollector<CurrencyEnum?> {
        override suspend fun emit(value: CurrencyEnum?) {
            Timber.d("viewState update(changed exchanged rate)")
            // The emitted value is not used; the currency is read back from the flow, and if
            // nothing matches, the current rate stays unchanged.
            val currency = viewModel.currentFiatCurrencyFlow.value
            viewModel.exchangeSelletixRatesFlow.value.firstOrNull { it.typeCurrency == currency }
                ?.let { viewModel.currentExchangeRateFlowMutable.value = it }
        }
    }
    suspend fun subscribe() {
        viewModel.currentFiatCurrencyFlow.collect(FiatRateEmitter(viewModel))
    }
}
