/*
 * Collects the view model's rate flow with a CourseCurrencyCollector. observe suspends until that
 * flow completes or its coroutine is cancelled.
 */
package app.wallet.latinbitcoin

import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabViewModel

class CourseCurrencyObserver(
  private val model: LatinBitcoinTabViewModel
) {

  suspend fun observe() {
    model.exchangeSelletixRatesFlow.collect(CourseCurrencyCollector(model))
  }
}
