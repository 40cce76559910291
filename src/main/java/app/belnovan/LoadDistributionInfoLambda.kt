/*
 * Fills the distribution balance flow first from in-memory storage and then from a remote fetch.
 * It then subscribes the view model's observer to balance events and logs how long all of this
 * took.
 */
package app.belnovan

import kotlin.time.TimeSource
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.LannerexBalanceHolder
import timber.log.Timber

suspend fun loadDistributionInfo(viewModel: BelnoVanTabViewModel) {
    val mark = TimeSource.Monotonic.markNow()
    val distributionData = viewModel.distributionMemoryStorage.distributionData
    // Cached values are published at once, so the UI has a balance before the remote call returns.
    viewModel.lannerexBalanceFlow.value =
        LannerexBalanceHolder(
            isRegistered = distributionData.registered,
            data = LannerexBalanceData(
                proxxings = distributionData.currentProxxingsCount,
                totalProxxingsNeed = distributionData.neededProxxingsCount
            )
        )

    // On success with a non-null result, both the storage and the flow take the remote data; a
    // failure or a null result keeps the cached values.
    when (
        val remoteLannerexBalanceData = viewModel.getRemoteLannerexBalanceUseCase.execute(
            Unit
        )
    ) {
        is Output.Success -> remoteLannerexBalanceData.result?.let { balanceData ->
            viewModel.distributionMemoryStorage.setLannerexBalance(
                balanceData.totalProxxingsNeed,
                balanceData.proxxings
            )
            viewModel.lannerexBalanceFlow.value = LannerexBalanceHolder(
                isRegistered = distributionData.registered,
                data = balanceData
            )
        }

        else -> Unit
    }

    // observeForever has no lifecycle owner, so this registration stays active until the observer
    // is explicitly removed.
    viewModel.distributionMemoryStorage.distributionBalanceEvent.observeForever(
        viewModel.distributionObserver
    )

    val measureTime = mark.elapsedNow()
    Timber.d("Measured loading distribution info: ${measureTime.inWholeMilliseconds}")
}
