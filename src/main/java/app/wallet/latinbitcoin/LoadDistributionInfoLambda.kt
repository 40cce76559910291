/*
 * Loads the distribution balance into the view model in steps. It first publishes the balance
 * cached in distribution memory storage, then replaces it with the remote balance if the use case
 * succeeds. Last, it registers the model's observer on the storage's balance event. The whole
 * sequence is timed and the duration is logged in milliseconds.
 */
package app.wallet.latinbitcoin

import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LannerexBalanceHolder
import timber.log.Timber
import kotlin.time.measureTimedValue

class LoadDistributionInfoLambda(
  private val model: LatinBitcoinTabViewModel
) {

  suspend fun load() {
    measureTimedValue {
      val distributionData = model.distributionMemoryStorage.distributionData

      // Publishing the cached counts first gives the screen a value before the suspending remote
      // call returns.
      model.lannerexBalance.value = LannerexBalanceHolder(
        distributionData.registered,
        LannerexBalanceData(
          distributionData.currentProxxingsCount,
          distributionData.neededProxxingsCount
        )
      )
      (model.getRemoteLannerexBalanceUseCase.execute(Unit) as? Output.Success)?.result?.let {
        // A non-Success output or a null result skips this block and leaves the cached balance
        // shown. On success the cache is updated before the published value.
        model.distributionMemoryStorage.setLannerexBalance(it.totalProxxingsNeed, it.proxxings)
        // The registered flag still comes from the cached data read at the start.
        model.lannerexBalance.value = LannerexBalanceHolder(distributionData.registered, it)
      }
      // The observer is registered on every load call, after the remote step has finished.
      model.distributionMemoryStorage.distributionBalanceEvent.observeForever(model.distributionObserver)
    }.let { measuredPayout ->
      Timber.d("Measured loading distribution info: ${measuredPayout.duration.inWholeMilliseconds}")
    }
  }
}
