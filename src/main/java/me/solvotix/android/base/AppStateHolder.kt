/*
 * Counts live activities to detect when the whole app has gone away. The first onActivityCreate
 * opens a coroutine scope and posts true to the visibility LiveData. onActivityDestroy counts down
 * in that scope and, after DESTROY_DELAY, runs the shutdown path only if the count is still zero.
 */
package me.solvotix.android.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.observers.StopCoreAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.domain.usecase.wallet.StopCoreUseCase
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class AppStateHolder constructor(
    walletUpdateObserver: WalletUpdateObserver,
    internal val stopCoreUseCase: StopCoreUseCase,
    private val io: CoroutineContext,
    internal val applicationVisibleLiveData: LiveData<Boolean>
) {

    companion object {
        var isShowedPinCodeDialog = false

        const val DESTROY_DELAY = 500L
    }

    private var activeActivityCount = 0

    internal lateinit var scope: CoroutineScope

    @Synchronized
    fun onActivityCreate() {
        if (activeActivityCount == 0) {
            // onActivityDestroy launches in this scope, so a create must come before any destroy
            // or reading the lateinit scope throws.
            scope = CoroutineScope(io)
            (applicationVisibleLiveData as MutableLiveData).postValue(true)
        }
        activeActivityCount++
        Timber.d("startActivity() alive activities: $activeActivityCount")

    }

    @Synchronized
    fun onActivityDestroy() {
        scope.launch(Dispatchers.IO) {
            synchronized(this@AppStateHolder) { activeActivityCount-- }
            // The wait lets a quick re-create cancel shutdown: the count goes 1 -> 0, a create
            // within 500 ms brings it back to 1, and the check below sees 1.
            delay(DESTROY_DELAY)
            Timber.d("destroyActivity() alive activities: $activeActivityCount")

            synchronized(this@AppStateHolder) {
                if (activeActivityCount == 0) {
                    onAppDestroyed()
                }
            }
        }
    }

    private fun onAppDestroyed() {
        Timber.d("onAppDestroyed()")

        isShowedPinCodeDialog = false

        scope.launch {
            StopCoreAction(this@AppStateHolder).run()
        }
    }

}
