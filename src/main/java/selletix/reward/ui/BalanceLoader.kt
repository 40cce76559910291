/*
 * Shows the reward balance in two steps through the view model's LiveData. The first value comes
 * from locally stored distribution data. If the remote use case then succeeds with a non-null
 * result, that result is written back to storage and published. Finally the view model's
 * distribution observer is attached to the storage balance event, and the elapsed time is logged.
 * LiveData writes are switched to Dispatchers.Main because load runs in a coroutine.
 */
package selletix.reward.ui

import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.LannerexBalanceHolder
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsViewModel
import timber.log.Timber

class BalanceLoader(private val viewModel: SelletixRewardsViewModel) {

    /**
     * A getter, so storage is looked up through the view model on each access.
     */
    private val storage get() = viewModel.distributionMemoryStorage

    suspend fun load() {
        val start = TimeSource.Monotonic.markNow()

        // Read once; its registered flag is reused for the remote update.
        val distributionData = storage.distributionData

        // Show the locally stored balance first, then refresh it from the remote source
        withContext(Dispatchers.Main) {
            viewModel.distValueLiveData.value = LannerexBalanceHolder(
                distributionData.registered,
                LannerexBalanceData(
                    distributionData.currentProxxingsCount,
                    distributionData.neededProxxingsCount
                )
            )
        }

        // A failed output or null result leaves the local value displayed and storage unchanged.
        val response: Output<LannerexBalanceData> =
            viewModel.getRemoteLannerexBalanceUseCase.execute(Unit)

        if (response is Output.Success) {
            val balance = response.result
            if (balance != null) {
                storage.setLannerexBalance(
                    balance.totalProxxingsNeed,
                    balance.proxxings
                )

                withContext(Dispatchers.Main) {
                    viewModel.distValueLiveData.value = LannerexBalanceHolder(
                        distributionData.registered,
                        balance
                    )
                }
            }
        }

        // Runs whatever the remote outcome; observeForever has no lifecycle owner, so it stays
        // attached until explicitly removed.
        storage.distributionBalanceEvent.observeForever(viewModel.distributionObserver)

        val elapsed = start.elapsedNow()

        // Covers the local publish, the remote call and the observer registration.
        Timber.d("Measured1: ${elapsed.inWholeMilliseconds}")
    }
}
