/*
 * Takes each new list of exchange rates and stores the entry for the currently selected fiat
 * currency in the view model's currentCourseCurrency.
 */
package app.wallet.latinbitcoin

import kotlinx.coroutines.flow.FlowCollector
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabViewModel

class CourseCurrencyCollector(
  private val model: LatinBitcoinTabViewModel
) : FlowCollector<List<CourseCurrencyData>> {

  /**
   * An empty list, or one with no matching entry, leaves the previous course as it was. If several
   * entries match, the first one wins.
   */
  override suspend fun emit(list: List<CourseCurrencyData>) {
    if (list.isNotEmpty()) {
      val currentFiatCurrency = model.currentFiatCurrencyFlow.value
      list.find { it.typeCurrency == currentFiatCurrency }?.let {
        model.currentCourseCurrency.value = it
      }
    }
  }
}
