/*
 * Shuts down the core when the app leaves view: it posts false as the visibility value, runs the
 * stop-core use case, then cancels the holder's scope.
 */
package app.observers

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.cancel

import me.solvotix.android.base.AppStateHolder

class StopCoreAction(private val holder: AppStateHolder) {

    suspend fun run() {
        val applicationVisibleLiveData = holder.applicationVisibleLiveData as MutableLiveData<Boolean?>
        applicationVisibleLiveData.postValue(false)
        val stopCoreUseCase = holder.stopCoreUseCase
        stopCoreUseCase.execute(Unit)
        holder.scope.cancel()
    }
}
