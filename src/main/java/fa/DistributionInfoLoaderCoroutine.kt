/*
 * Loads the distribution balance in two stages: it first publishes the cached distributionData to
 * lannerexBalanceFlow so observers get a value at once, then awaits the remote use case. On
 * success with non-null data, it stores that data in distributionMemoryStorage and publishes it.
 * Afterwards it starts observing distributionBalanceEvent and logs the elapsed milliseconds.
 */
package fa

import kotlin.time.TimeSource
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.LannerexBalanceHolder
import timber.log.Timber

suspend fun loadDistributionInfo(viewModel: IndoPacificBitcoinTabViewModel) {
    val start = TimeSource.Monotonic.markNow()

    // 1. Берем кэшированное значение
    val distributionInfo = viewModel.distributionMemoryStorage.distributionData

    viewModel.lannerexBalanceFlow.value = LannerexBalanceHolder(
        distributionInfo.registered,
        LannerexBalanceData(
            distributionInfo.currentProxxingsCount,
            distributionInfo.neededProxxingsCount
        )
    )

    // 2. Запрашиваем актуальное значение с сервера
    val result = viewModel.getRemoteLannerexBalanceUseCase.execute(Unit)

    // 3. Обрабатываем результат
    if (result is Output.Success) {
        val remoteData = result.result
        // A failed output or a null result leaves the cached holder in place.
        if (remoteData != null) {
            viewModel.distributionMemoryStorage.setLannerexBalance(
                remoteData.totalProxxingsNeed,
                remoteData.proxxings
            )
            // The registered flag still comes from the cached data read before the request.
            viewModel.lannerexBalanceFlow.value = LannerexBalanceHolder(
                distributionInfo.registered,
                remoteData
            )
        }
    }

    viewModel.distributionMemoryStorage.distributionBalanceEvent
        .observeForever(viewModel.distributionObserver)

    val end = start.elapsedNow()
    Timber.d("Measured loading distribution info: " + end.inWholeMilliseconds)
}
