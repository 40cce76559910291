/*
 * Loads the distribution balance in two stages: cached memory values are published at once, then a
 * successful remote result replaces them in both storage and the flow. Finally it registers the
 * view model's observer on balance events and logs how long the load took.
 */
package solvotix.africanbitcoin.listeners

import kotlin.time.TimeSource
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.LannerexBalanceHolder
import timber.log.Timber

class LannerexBalanceLoader(private val viewModel: AfricanBitcoinTabViewModel) {
    suspend fun load() {
        val timeSource = TimeSource.Monotonic
        val start = timeSource.markNow()
        val distributionData = viewModel.distributionMemoryStorage.distributionData

        // Publishing the cached counts first gives the flow a value before the remote call
        // returns.
        viewModel.lannerexBalanceFlow.value = LannerexBalanceHolder(
            distributionData.registered,
            LannerexBalanceData(
                distributionData.currentProxxingsCount,
                distributionData.neededProxxingsCount
            )
        )

        // Any output other than Success yields null, which leaves the cached holder as the last
        // published value.
        val lannerexBalanceData = (viewModel.getRemoteLannerexBalanceUseCase.execute(Unit) as? Output.Success<*>)
            ?.result as LannerexBalanceData?
        if (lannerexBalanceData != null) {
            viewModel.distributionMemoryStorage.setLannerexBalance(
                lannerexBalanceData.totalProxxingsNeed,
                lannerexBalanceData.proxxings
            )
            // The registered flag still comes from the snapshot read before the remote call.
            viewModel.lannerexBalanceFlow.value = LannerexBalanceHolder(
                distributionData.registered,
                lannerexBalanceData
            )
        }
        viewModel.distributionMemoryStorage.distributionBalanceEvent.observeForever(viewModel.distributionObserver)
        // The elapsed milliseconds come from a monotonic clock, so wall-clock changes do not
        // affect them.
        Timber.d("Measured loading distribution info: ${start.elapsedNow().inWholeMilliseconds}")
    }
}
