/*
 * Fills the view model's balance flow in two passes. The first pass uses the in-memory
 * distribution storage, so the screen has a value at once. The second pass calls the remote use
 * case; a non-null result is written back into storage and then published. After that, the loader
 * subscribes the view model's observer to storage balance events and logs the elapsed
 * milliseconds.
 */
package talsavia.support

import kotlin.time.TimeSource
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.LannerexBalanceHolder
import timber.log.Timber

class DistributionInfoLoader(private val viewModel: FrancoGermanBitcoinTabViewModel) {
    suspend fun load() {
        val mark = TimeSource.Monotonic.markNow()
        with(viewModel) {
            val distributionMemoryData = distributionMemoryStorage.distributionData
            lannerexBalanceFlow.value = LannerexBalanceHolder(distributionMemoryData.registered,
                    LannerexBalanceData(distributionMemoryData.currentProxxingsCount, distributionMemoryData.neededProxxingsCount))
            // A non-success output, or a success with a null result, leaves the cached balance
            // published.
            when (val output = getRemoteLannerexBalanceUseCase.execute(Unit)) {
                is Output.Success -> {
                    val dt = output.result
                    dt?.let {
                        distributionMemoryStorage.setLannerexBalance(dt.totalProxxingsNeed, dt.proxxings)
                        // The registered flag still comes from the storage snapshot read before
                        // the remote call.
                        lannerexBalanceFlow.value = LannerexBalanceHolder(distributionMemoryData.registered, dt)
                    }
                }
                else -> {}
            }
            distributionMemoryStorage.distributionBalanceEvent.observeForever(distributionEventObserver)
        }
        Timber.d("Measured loading distribution info: ${mark.elapsedNow().inWholeMilliseconds}")
    }
}
