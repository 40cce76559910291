package app.wallet.latinbitcoin

import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabViewModel

/**
 * Reloads the exchange rates each time the SELLETIX account reports an update. Suspends for as
 * long as collection runs; cancel the calling coroutine to stop it.
 */
class AccountInfoObserverJob(
  private val model: LatinBitcoinTabViewModel
) {

  suspend fun observe() {
    model.accountUpdatedEvent.collect { model.getExchangeRatesData() }
  }
}
