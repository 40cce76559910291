package me.solvotix.android.domain.usecase.messaging.interactor

import androidx.lifecycle.Observer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.data.bluetooth.protocol.connection.ProtocolConnectionState
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.BTDeviceRepository

/**
 * Interactor that holds connection to a given [profile].
 * It also reconnects when connection is lost and observes devices in [deviceRepo].
 *
 * @param profile profile to hold connection to.
 * @param deviceRepo required to retrieve up to date information about devices
 * @param btProtocolApi protocol api that will hold connection to profile
 * @param ui dispatcher for UI
 */
class HoldBtConnectionInteractor(
    internal val profile: ProxProfile,
    private val deviceRepo: BTDeviceRepository,
    private val btProtocolApi: BTProtocolApi,
    private val ui: CoroutineContext
) {

    // Scope for this interactor.
    private val scope = SupervisorCoroutineScope(ui)

    // Currently running connection job.
    internal var connectJob: Job? = null

    internal var retryOnStart = false

    // Whether the profile was among the discovered devices at the last device-list change.
    internal var isPeerAround = false

    // Contains data about connected profile.
    internal var connectedResult: BTProtocolApi.ApiConnectionResult.Connected? = null

    // Observer that will be called whenever available [BTDevice]s change.
    private val devicesObserver = Observer<List<BTDevice>> {
        // Check if connection to profile has been lost.
        val around = it.any { it.nickname == profile.nickname }
        if (!around) {
            disconnect(true)
        } else if (!isPeerAround && connectedResult == null) {
            connect(false)
        }
        isPeerAround = around
    }

    // Observer that will be called whenever connection state changes.
    private val connectionStateObserver = Observer<ProtocolConnectionState> { state ->
        when (state) {
            // Reconnect if lost.
            ProtocolConnectionState.DISCONNECTED -> connect(false)
            else -> {
            }
        }
    }

    init {
        // observeForever has no lifecycle owner; the observer stays until release removes it.
        deviceRepo.devicesData.observeForever(devicesObserver)
    }

    /**
     * Connect to [profile].
     */
    fun connect(retry: Boolean) {
        // Only one connection loop runs at a time, so a Lost event during an attempt in progress
        // is ignored rather than starting a second loop.
        connectJob?.let {
            if (it.isActive) return
        }
        connectJob = scope.launch {
            // Retry delay before next connection attempt.
            val retryDelay = 5000L
            // With retry, the first attempt waits 1000 ms; each failed attempt then waits 5000 ms.
            if (retry) {
                delay(1000L)
            }
            while (isActive) {
                when (val result = btProtocolApi.connect(profile.nickname)) {
                    is BTProtocolApi.ApiConnectionResult.Connected -> {
                        // Check if coroutine scope is still active and is not cancelled in this loop.
                        if (isActive) {
                            connectedResult?.let { it.connection.connectionState.removeObserver(connectionStateObserver) }
                            connectedResult = result
                            result.connection.connectionState.observeForever(connectionStateObserver)
                        } else {
                            // Connection has been cancelled.
                            btProtocolApi.disconnect(result)
                        }
                        // The loop stops after the first success; later reconnects depend on
                        // connectionStateObserver seeing Lost.
                        return@launch
                    }
                    else -> {
                        // Connection has failed.
                        delay(retryDelay)
                    }
                }
            }
        }
    }

    /**
     * Stop observing the connection and, if [reason] is set, disconnect from [profile].
     */
    fun disconnect(reason: Boolean) {
        connectedResult?.let {
            // The observer is removed before disconnecting, so the Lost state caused by this
            // disconnect does not trigger a reconnect.
            it.connection.connectionState.removeObserver(connectionStateObserver)
            if (reason) {
                btProtocolApi.disconnect(it)
            }
        }
        // Cleared in every case, so a second call does nothing.
        connectedResult = null
    }

    fun release() {
        deviceRepo.devicesData.removeObserver(devicesObserver)
        scope.cancel()
        // The scope is cancelled on the previous line, so the disconnect is launched on [ui]
        // outside it.
        GlobalScope.launch(ui) {
            disconnect(true)
        }
    }

    companion object
}
