/*
 * Fills the distribution balance state in two passes. The first pass uses the in-memory storage,
 * so the state has values at once. The second uses the remote use case, which on success
 * overwrites both the storage and the state. The view model's balance observer is then registered
 * on the storage event, and the time for the whole block, remote call included, is logged.
 */
package jaltatra

import kotlin.time.TimeSource
import kotlin.time.measureTime
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.LannerexBalanceHolder
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabViewModel
import timber.log.Timber

internal class LoadDistributionInfo(private val model: JaltaTraTabViewModel) {

    suspend operator fun invoke() {
        val timeSource = TimeSource.Monotonic
        val measuredTime = timeSource.measureTime {
            val storage = model.distributionMemoryStorage
            val distributionData = storage.distributionData
            model.lannerexBalanceState.value = LannerexBalanceHolder(
                distributionData.registered,
                LannerexBalanceData(distributionData.currentProxxingsCount, distributionData.neededProxxingsCount)
            )

            val remoteLannerexBalance = model.getRemoteLannerexBalanceUseCase.execute(Unit)
            if (remoteLannerexBalance is Output.Success) {
                remoteLannerexBalance.result?.also {
                    storage.setLannerexBalance(it.totalProxxingsNeed, it.proxxings)
                    // The registered flag still comes from the cached data; only the counts come
                    // from the remote result.
                    model.lannerexBalanceState.value = LannerexBalanceHolder(distributionData.registered, it)
                }
            }
            storage.distributionBalanceEvent.observeForever(model.distributionBalanceObserver)
        }
        Timber.d("Measured loading distribution info: ${measuredTime.inWholeMilliseconds}")
    }
}
