/*
 * Reacts to fiat currency changes by finding the matching entry in the latest rate list and
 * storing it as the current course, so the course follows whichever input changes.
 */
package app.wallet.latinbitcoin

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabViewModel
import timber.log.Timber

class CurrentFiatCurrencyCollector(
  private val model: LatinBitcoinTabViewModel
) : FlowCollector<CurrencyEnum> {

  /**
   * The lookup reads currentFiatCurrencyFlow.value. If no rate matches, currentCourseCurrency
   * keeps its old value.
   */
  override suspend fun emit(ce: CurrencyEnum) {
    Timber.d("viewState update(changed exchanged rate)")
    val currentFiatCurrency = model.currentFiatCurrencyFlow.value
    model.exchangeSelletixRatesFlow.value.find {
      it.typeCurrency == currentFiatCurrency
    }?.let {
      model.currentCourseCurrency.value = it
    }
  }
}
