/*
 * Wraps an AndroidBTServer, receives its callbacks and keeps per-client state keyed by device
 * address in connectionStates, connectedDevices and inactivityTimers, publishing every change
 * through LiveData and LiveEvent. A client moves to CONNECTING in onConnected, CONNECTED in
 * onSubscribed, UNSUBSCRIBING in onUnsubscribed and DISCONNECTING in disconnect, and is removed in
 * onDisconnected or stop. While a client is CONNECTING or UNSUBSCRIBING, an inactivity timer
 * disconnects it after 30 s unless it subscribes. Sends go one at a time through a single
 * CompletableDeferred that onDataSent completes. start calls stop first, so each start begins from
 * empty state.
 */
package me.solvotix.android.data.bluetooth.server

import android.bluetooth.BluetoothDevice

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.yield

import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.base.util.Timer
import me.solvotix.android.data.bluetooth.BTConnector
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bluetooth.connection.ServerConnection
import me.solvotix.android.data.bluetooth.models.AndroidServerError
import me.solvotix.android.data.bluetooth.models.ConnectionState
import me.solvotix.android.data.bluetooth.models.ReceivedData
import me.solvotix.android.data.bluetooth.models.ServerConnectionState
import me.solvotix.android.data.bluetooth.models.ServerError
import me.solvotix.android.data.bluetooth.utils.MtuUtil

import timber.log.Timber

/**
 * @param ui dispatcher the inactivity timers run on; they disconnect clients and update LiveData,
 * so it must be the main dispatcher
 */
class BTServer(
    private val androidServer: AndroidBTServer,
    private val btStateChecker: BTStateChecker,
    connector: BTConnector,
    private val ui: CoroutineDispatcher
) : AndroidBTServerCallback {

    /**
     * One-shot errors from failed start steps and from onError, which also stops the server.
     */
    private val mutableErrorData = LiveEvent<ServerError>()
    val errorData: LiveEvent<ServerError> = mutableErrorData

    /**
     * Receives each state transition; stop sets it to null once it has reported every client as
     * DISCONNECTED.
     */
    private val mutableConnectionStateData = MutableLiveData<ServerConnectionState>()
    val connectionStateData: LiveData<ServerConnectionState> = mutableConnectionStateData

    /**
     * Holds only the latest packet; it is cleared when its sender disconnects and on stop.
     */
    private val mutableReceivedData = MutableLiveData<ReceivedData>()
    val receivedData: LiveData<ReceivedData> = mutableReceivedData

    /**
     * onConnected emits a new ServerConnection for this server and the device; init hands this
     * LiveData to the connector.
     */
    private val mutableConnectionsData = MutableLiveData<ServerConnection>()
    val connectionsData: LiveData<ServerConnection> = mutableConnectionsData

    /**
     * Map, that contains all connected and connecting clients.
     * Key is the client address.
     * Value is the client connection state.
     */
    private val connectionStates = HashMap<String, ServerConnectionState>()

    /**
     * Map, that contains all connected clients.
     * Key is the client address.
     * Value is the client.
     */
    private val connectedDevices = HashMap<String, BluetoothDevice>()

    /**
     * Timers for connected clients which shut down the connection after some time of inactivity.
     * Key - client address
     * value - timer
     */
    private val inactivityTimers = HashMap<String, Timer>()

    /**
     * Re-read on each access; used by the start check and by log messages.
     */
    private val isBluetoothEnabled: Boolean
        get() = btStateChecker.isBluetoothEnabled()

    /**
     * The single send in flight. onDataSent completes it with the result and stop completes it
     * with false; sendingDevice lets onDisconnected fail the send when its target drops.
     */
    private var pendingSend: CompletableDeferred<Boolean>? = null
    private var sendingDevice: BluetoothDevice? = null

    init {
        connector.setConnectionsData(connectionsData)
    }

    /**
     * Start inactivity timer. When time is over - client is disconnected.
     * [device] is the client to be disconnected after time.
     */
    private fun startInactivityTimer(device: BluetoothDevice) {
        // Stopping first means re-arming restarts the full countdown instead of letting an earlier
        // one fire.
        stopInactivityTimer(device.address)

        // One Timer per address is created lazily and then reused on later calls.
        val inactivityTimer = inactivityTimers[device.address] ?: Timer(ui).also {
            inactivityTimers[device.address] = it
        }

        // Example: a client connects at t=0 and never subscribes, so at t=30000 ms
        // disconnect(device) runs on the ui dispatcher.
        inactivityTimer.startDelay(delayMillis = INACTIVITY_BEFORE_DISCONNECTION_MS) {
            Timber.w("inactivityTimer: disconnect inactive connection, address=${device.address}")
            disconnect(device)
        }
    }

    /**
     * Stop inactivity timer.
     */
    private fun stopInactivityTimer(deviceAddress: String) {
        // Does nothing when the address has no timer yet.
        inactivityTimers[deviceAddress]?.stop()
    }

    fun getMtu(device: BluetoothDevice): Int = androidServer.getMtu(device)

    fun getPacketSize(device: BluetoothDevice): Int = MtuUtil.getPacketSize(androidServer.getMtu(device))

    ////////////////////////////////////////
    // device connection state management //
    ////////////////////////////////////////

    /**
     * Disconnect connected [device].
     */
    @MainThread
    fun disconnect(device: BluetoothDevice): Boolean {
        Timber.d("disconnect(): ${device.address}")
        // The timer is stopped even when the call is then ignored.
        stopInactivityTimer(device.address)

        if (!connectionStates.containsKey(device.address)) {
            Timber.d("disconnect(): ignore, not connected")
            return false
        }

        // The key was just checked, so the lookup is non-null.
        val state = connectionStates[device.address]!!
        // A repeated call returns false, so androidServer.disconnect is issued once per disconnect
        // cycle.
        if (state.state == ConnectionState.DISCONNECTING) {
            Timber.d("disconnect(): skip, already disconnecting")
            return false
        }

        if (state.state == ConnectionState.UNSUBSCRIBING) {
            Timber.i("disconnect(): will disconnect in unsubscribing state")
        }

        Timber.d("disconnect(): disconnecting, isBluetoothEnabled=$isBluetoothEnabled")
        // The entry stays in the maps until onDisconnected; meanwhile DISCONNECTING makes
        // onReceived and onSubscribed refuse the client.
        androidServer.disconnect(device)

        val newState = ServerConnectionState(device.address, ConnectionState.DISCONNECTING)
        connectionStates[device.address] = newState
        mutableConnectionStateData.value = newState
        return true
    }

    /////////////////////////////////////////
    // android bt server callback handling //
    /////////////////////////////////////////

    override fun onConnected(device: BluetoothDevice) {
        Timber.d("onConnected(): ${device.address}")
        // For a repeated connect from the same address, the full onDisconnected cleanup runs
        // first, so observers see DISCONNECTED before the new CONNECTING.
        if (connectionStates.containsKey(device.address)) {
            Timber.i("onConnected(): connection to this device already exists, handle old connection as disconnected")
            onDisconnected(device)
        }

        val connectionState = ServerConnectionState(device.address, ConnectionState.CONNECTING)
        connectionStates[device.address] = connectionState
        mutableConnectionStateData.value = connectionState
        connectedDevices[device.address] = device
        mutableConnectionsData.value = ServerConnection(this, device)
        // The client must now subscribe within 30 s, or the timer disconnects it.
        startInactivityTimer(device)
    }

    override fun onDisconnected(device: BluetoothDevice) {
        Timber.d("onDisconnected(): ${device.address}, isBtEnabled=$isBluetoothEnabled")
        stopInactivityTimer(device.address)

        if (!connectionStates.containsKey(device.address)) {
            Timber.i("onDisconnected(): ignore, device was not connected")
            return
        }

        // Fails a send in flight to this device, so the suspended send returns false instead of
        // waiting forever.
        if (sendingDevice == device) {
            onDataSent(device, false)
        }

        // The last packet is cleared only if it came from this device.
        if (mutableReceivedData.value?.address == device.address) {
            mutableReceivedData.value = null
        }

        connectionStates.remove(device.address)
        connectedDevices.remove(device.address)
        mutableConnectionStateData.value = ServerConnectionState(device.address, ConnectionState.DISCONNECTED)
    }

    override fun onError(error: AndroidServerError) {
        // The when covers both AndroidServerError values, and either one stops the whole server.
        val serverError = when (error) {
            AndroidServerError.SERVICES_NOT_ADDED -> ServerError.SERVICES_NOT_ADDED
            AndroidServerError.NOTIFY_CHARACTERISTICS_ERROR -> ServerError.NOTIFY_CHARACTERISTICS_ERROR
        }
        Timber.d("onError(): $serverError")
        mutableErrorData.value = serverError
        stop()
    }

    override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
        Timber.d("onMtuChanged(): address=${device.address}, mtu=$mtu")
    }

    override fun onReceived(device: BluetoothDevice, data: ByteArray): Boolean {
        Timber.d("onReceived(): device=${device.address}, data size ${data.size}")

        // No entry, DISCONNECTING or DISCONNECTED: return false and leave the client alone.
        // CONNECTING or UNSUBSCRIBING: disconnect, then return false. Only CONNECTED publishes the
        // data.
        val deviceState = connectionStates[device.address]
        if (deviceState == null
            || deviceState.state == ConnectionState.DISCONNECTING
            || deviceState.state == ConnectionState.DISCONNECTED
        ) {
            Timber.i("onReceived(): data received for disconnected device - not handling")
            return false
        }

        if (deviceState.state != ConnectionState.CONNECTED) {
            Timber.w("onReceived(): data received unexpectedly - disconnecting, state=${deviceState.state}")
            disconnect(device)
            return false
        }

        mutableReceivedData.value = ReceivedData(device.address, data)
        return true
    }

    override fun onSubscribed(device: BluetoothDevice): Boolean {
        Timber.d("onSubscribed(): ${device.address}")
        val deviceState = connectionStates[device.address]
        // For UNSUBSCRIBING, onConnected reports the old entry as DISCONNECTED and adds a fresh
        // CONNECTING one. Execution then falls through and sets CONNECTED below.
        when {
            deviceState == null || deviceState.state == ConnectionState.DISCONNECTING -> {
                Timber.i("onSubscribed(): forbid, already disconnecting or disconnected")
                return false
            }
            deviceState.state == ConnectionState.UNSUBSCRIBING -> {
                Timber.i("onSubscribed(): called after unsubscribe - setting connection disconnected and creating new one")
                onConnected(device)
            }
        }
        // Ends the countdown started by onConnected or onUnsubscribed.
        stopInactivityTimer(device.address)
        // deviceState still holds the value read before any onConnected call, so a resubscribe
        // from UNSUBSCRIBING goes on to set CONNECTED.
        if (deviceState?.state == ConnectionState.CONNECTED) {
            Timber.i("onSubscribed(): ignore, already connected and subscribed")
            return true
        }
        val connectionState = ServerConnectionState(device.address, ConnectionState.CONNECTED)
        connectionStates[device.address] = connectionState
        mutableConnectionStateData.value = connectionState
        return true
    }

    override fun onUnsubscribed(device: BluetoothDevice) {
        Timber.d("onUnsubscribed(): ${device.address}")
        val deviceState = connectionStates[device.address]
        // Only CONNECTING or CONNECTED may become UNSUBSCRIBING; the timer then gives the client
        // 30 s to resubscribe.
        if (deviceState == null
            || (deviceState.state != ConnectionState.CONNECTING && deviceState.state != ConnectionState.CONNECTED)
        ) {
            Timber.i("onUnsubscribed(): ignore, not connected or not subscribed, state=${deviceState?.state}")
            return
        }
        val connectionState = ServerConnectionState(device.address, ConnectionState.UNSUBSCRIBING)
        connectionStates[device.address] = connectionState
        mutableConnectionStateData.value = connectionState
        startInactivityTimer(device)
    }

    override fun onDataSent(device: BluetoothDevice, success: Boolean) {
        Timber.d("onDataSent(): device=${device.address}, success=$success, isBtEnabled=$isBluetoothEnabled")
        // complete on an already finished deferred returns false and has no effect, so a late
        // callback after stop is harmless.
        sendingDevice = null
        pendingSend?.complete(success)
    }

    @MainThread
    suspend fun send(device: BluetoothDevice, data: ByteArray): Boolean {
        Timber.d("send(): device=${device.address}, data size: ${data.size}")

        // Only one send can be in flight at a time, so an earlier send is awaited first.
        while (pendingSend?.isActive == true) {
            pendingSend?.join()
        }

        // A client that is not CONNECTED gets false. yield still lets other coroutines run before
        // the return.
        if (connectionStates[device.address]?.state != ConnectionState.CONNECTED) {
            yield()
            return false
        }

        // Both fields are set before androidServer.send, so the onDataSent callback for this send
        // finds them.
        pendingSend = CompletableDeferred()
        sendingDevice = device

        return if (androidServer.send(device, data)) {
            // Suspends until onDataSent, onDisconnected for this device, or stop completes the
            // deferred.
            pendingSend!!.await()
        } else {
            Timber.i("send(): failed, isBluetoothEnabled=$isBluetoothEnabled")
            pendingSend = null
            sendingDevice = null
            yield()
            false
        }
    }

    @MainThread
    fun start(timeout: Long) {
        Timber.d("start(): $timeout")
        // A restart tears down all clients, timers and pending sends first.
        stop()
        // Checks run in order, and only the first failure is reported.
        if (!isBluetoothEnabled) {
            mutableErrorData.value = ServerError.BT_NOT_ENABLED
        } else if (!androidServer.start(this)) {
            mutableErrorData.value = ServerError.SERVER_NOT_STARTED
        } else if (!androidServer.addServices(timeout)) {
            mutableErrorData.value = ServerError.SERVICES_NOT_ADDED
            // A failed addServices rolls back the server that was just started.
            androidServer.stop()
        }
    }

    @MainThread
    fun stop() {
        Timber.d("stop()")
        // Timers are stopped first, so none fires disconnect during teardown. Each device is then
        // disconnected directly, without passing through DISCONNECTING.
        inactivityTimers.values.forEach { it.stop() }
        connectedDevices.values.forEach { device ->
            Timber.i("stop(): disconnect device, address=${device.address}, isBTEnabled=$isBluetoothEnabled")
            androidServer.disconnect(device)
        }
        connectedDevices.clear()
        androidServer.stop()
        // A suspended send resumes with false.
        pendingSend?.complete(false)
        sendingDevice = null
        // Every tracked address, including CONNECTING ones, is reported as DISCONNECTED before the
        // map is cleared.
        connectionStates.keys.forEach { address ->
            mutableConnectionStateData.value = ServerConnectionState(address, ConnectionState.DISCONNECTED)
        }
        connectionStates.clear()
        mutableConnectionStateData.value = null
        mutableReceivedData.value = null
    }

    companion object {
        /**
         * 30 seconds without a subscription before a client is disconnected.
         */
        private const val INACTIVITY_BEFORE_DISCONNECTION_MS = 30_000L
    }
}
