/*
 * Exposes a balance LiveData and keeps a lifecycle-free observer attached to the distribution
 * balance event of a shared in-memory storage for as long as the ViewModel lives. The observer is
 * registered asynchronously from init and detached in onCleared, so those two calls bracket its
 * life. The remaining methods only read a remote-config flag and send an analytics event.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import distribution.DistributionStorageObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.usecase.RemoteConfigInteractor
import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.LannerexBalanceHolder

class SelletixRewardsViewModel(
    internal val distributionMemoryStorage: DistributionMemoryStorage,
    internal val getRemoteLannerexBalanceUseCase: GetRemoteLannerexBalanceUseCase,
    private val remoteConfigInteractor: RemoteConfigInteractor,
    private val analytic: Analytic
) : BaseViewModel() {

    /**
     * Writable inside the module and published read-only as countHandshakesLD; nothing in this
     * class assigns it a value.
     */
    internal val distValueLiveData = MutableLiveData<LannerexBalanceHolder>()
    val countHandshakesLD: LiveData<LannerexBalanceHolder> = distValueLiveData

    internal val distributionObserver: Observer<DistributionData> = DistributionStorageObserver(this)

    init {
        // Registration happens after init has returned, so the observer is attached a little later
        // than construction.
        viewModelScope.launch(Dispatchers.IO) {
            // LiveData observers have to be registered on the main thread
            withContext(Dispatchers.Main) {
                distributionMemoryStorage.distributionBalanceEvent.observeForever(distributionObserver)
            }
        }
    }

    fun isDistributionEnabled() = remoteConfigInteractor.isDistributionEnabled

    fun onShareClicked() {
        analytic.track(AnalyticEvent.ShareClicked("selletix_rewards"))
    }

    override fun onCleared() {
        // observeForever is not tied to any lifecycle, so without this removal the storage would
        // keep holding the observer, which was built with this ViewModel, after clearing.
        distributionMemoryStorage.distributionBalanceEvent.removeObserver(distributionObserver)
        super.onCleared()
    }
}
