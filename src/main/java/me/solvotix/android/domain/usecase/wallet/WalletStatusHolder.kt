/*
 * Tracks wallet sync state: a LiveData core status that starts as STOPPED, three StateFlow flags
 * for whether the BTC, SelleTix and Mena updates are running, and the time of each kind's last
 * successful update. Each finish method clears its flag and then records the current time. No
 * method here sets a flag to true, so callers must set it before an update starts.
 */
package me.solvotix.android.domain.usecase.wallet

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class WalletStatusHolder {

    val coreStatus = MutableLiveData(WalletCoreStatus.STOPPED)

    val isBtcUpdateRunning = MutableStateFlow(false)
    val isSelleTixUpdateRunning = MutableStateFlow(false)
    val isMenaUpdateRunning = MutableStateFlow(false)

    /**
     * Times are epoch millis, and 0L means no successful update has been recorded yet.
     */
    var lastSuccessBtcUpdateTime = 0L
    var lastSuccessSelletixUpdateTime = 0L
    var lastSuccessMenaUpdateTime = 0L

    fun finishBtcUpdate() {
        Timber.d("finishBtcUpdate()")
        isBtcUpdateRunning.value = false
        lastSuccessBtcUpdateTime = System.currentTimeMillis()
    }

    fun finishSelleTixUpdate() {
        Timber.d("finishSelleTixUpdate()")
        isSelleTixUpdateRunning.value = false
        lastSuccessSelletixUpdateTime = System.currentTimeMillis()
    }

    fun finishMenaUpdate() {
        Timber.d("finishMenaUpdate()")
        isMenaUpdateRunning.value = false
        lastSuccessMenaUpdateTime = System.currentTimeMillis()
    }

}
