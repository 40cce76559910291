/*
 * Publishes the distribution balance in two stages and then starts listening for balance events.
 * The cached figures from distributionMemoryStorage go to mutableLannerexBalanceFlow first, then
 * the remote use case is awaited. On a success with a non-null result, that result is written back
 * to storage and republished. After that, distributionBalanceObserver is attached with
 * observeForever. The elapsed time is logged last.
 */
package app.dravitec.tab

import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.LannerexBalanceHolder
import timber.log.Timber

class LoadLannerexBalanceJob(private val viewModel: DraviTecTabViewModel){
    @OptIn(ExperimentalTime::class)
    suspend operator fun invoke() {
        val source = TimeSource.Monotonic
        // The mark is taken before any work, so the logged time includes the remote call.
        val startOfProcess = source.markNow()

        // Update stored proxs count data immediately
        val distributionData = viewModel.distributionMemoryStorage.distributionData
        // This snapshot is reused later: its registered flag is also kept in the remote-based
        // holder.
        val lannerexInfo = distributionData.let {
            LannerexBalanceHolder(
                it.registered,
                LannerexBalanceData(
                    it.currentProxxingsCount,
                    it.neededProxxingsCount
                )
            )
        }

        // Publishing before the suspending remote call gives the view a value even if the call is
        // slow or fails. A failed or null result leaves this cached value in place.
        viewModel.mutableLannerexBalanceFlow.value = lannerexInfo
        // Update proxs count data
        viewModel.getRemoteLannerexBalanceUseCase.execute(Unit).let { output ->
            if (output is Output.Success) {
                (output.result as LannerexBalanceData?)?.let { balance ->
                    // Store data
                    viewModel.distributionMemoryStorage.setLannerexBalance(
                        balance.totalProxxingsNeed, balance.proxxings
                    )

                    // Update view
                    viewModel.mutableLannerexBalanceFlow.value =
                        LannerexBalanceHolder(distributionData.registered, balance)
                }
            }
        }


        // Observe distribution balance events
        viewModel.distributionMemoryStorage.distributionBalanceEvent.observeForever(
            viewModel.distributionBalanceObserver
        )


        // Measured execution time
        startOfProcess.elapsedNow().inWholeMilliseconds
            .also {
                // The whole duration in milliseconds is logged at debug level. The observer is
                // attached after the fetch in every case, whether it succeeded or not.
                Timber.d("Measured loading distribution info: $it")
            }
    }
}
