/*
 * Drives the Bluetooth server, advertiser, scanner and device discoverer from the adapter's on/off
 * state, and republishes what happens as three LiveData streams: mapped errors, scanner state and
 * a localized "Bluetooth off" message. onCreate starts server, advertising and scanning only when
 * Bluetooth is enabled, starts discovery either way, and then follows the state stream. On enable
 * that stream restarts those three components; on disable it stops them and drops all connections.
 * Every collaborator observer is attached with observeForever, so the owner must call onDestroy to
 * detach them; onDestroy also stops discovery and clears the error and message values.
 */
package me.solvotix.android.base.util.bluetooth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yariksoffice.lingver.Lingver
import me.solvotix.android.R
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.NonNullObserver
import me.solvotix.android.data.bluetooth.BTAdvertiser
import me.solvotix.android.data.bluetooth.BTConnector
import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bluetooth.models.ServerError
import me.solvotix.android.data.bluetooth.server.BTServer
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import me.solvotix.android.data.repo.ProfilePrefsRepository
import timber.log.Timber

class BTServicePresenter(
    private val context: Context,
    private val advertiser: BTAdvertiser,
    private val scanner: BTScanner,
    private val deviceDiscoverer: BTDevicesDiscoverer,
    private val profileRepository: ProfilePrefsRepository,
    private val btStateChecker: BTStateChecker,
    private val server: BTServer,
    private val connector: BTConnector,
    private val sentryAnalytics: SentryAnalytics
) {

    /**
     * Collapses the error types of the scanner, advertiser and server into one stream; only a
     * missing scanner permission gets its own value.
     */
    enum class Error {
        // The scan failed.
        SCAN_FAILED,
        // Permissions are not granted.
        SCAN_FAILED_BY_PERMISSIONS,
        // The advertisement failed.
        ADVERTISING_FAILED,
        // The server failed.
        SERVER_FAILED
    }

    private val mutableErrorData = MutableLiveData<Error>()
    val errorData: LiveData<Error>
        get() = mutableErrorData

    private val mutableStateData = MutableLiveData<BTScanner.State>()
    val stateData: LiveData<BTScanner.State>
        get() = mutableStateData

    /**
     * Fired whenever scan changes state
     */
    private val scanStateObserver = NonNullObserver<BTScanner.State> { state ->
        if (state != mutableStateData.value) {
            Timber.i("Scanner state $state")
        }
        // Stored even when equal to the current value, so stateData notifies its observers again
        // with a repeated state; only the log line is deduplicated.
        mutableStateData.value = state
    }

    /**
     * Fired when the scan failed
     */
    private val scannerErrorObserver = NonNullObserver<BTScanner.Error> { error ->
        sentryAnalytics.addBreadcrumbs("Scanner error $error")
        val errorState = when (error) {
            BTScanner.Error.PERMISSION_MISSING -> Error.SCAN_FAILED_BY_PERMISSIONS
            else -> Error.SCAN_FAILED
        }
        mutableErrorData.value = errorState
    }

    /**
     * Fired when the advertisement fails
     */
    private val advertiserErrorObserver = NonNullObserver<BTAdvertiser.Error> { error ->
        Timber.e("Advertiser error $error")
        mutableErrorData.value = Error.ADVERTISING_FAILED
    }

    /**
     * Fired when the server fails
     */
    private val serverErrorObserver = NonNullObserver<ServerError> { error ->
        Timber.e("Server error $error")
        mutableErrorData.value = Error.SERVER_FAILED
    }

    /**
     * Fired when Bluetooth is turned on or off
     */
    private val btStateObserver = NonNullObserver<Boolean> { isEnabled ->
        if (isEnabled) {
            // Discovery is not restarted here: it is started once in onCreate and is not stopped
            // when Bluetooth goes off.
            Timber.d("BT is enabled, restoring BT work")
            sentryAnalytics.addBreadcrumbs("startBTComponents()")
            startServer()
            startAdvertising()
            startScanning()
        } else {
            Timber.i("BT is disabled, stopping BT work")
            // The lambda reads a property declared further down, which works because it only runs
            // after construction has initialized it; Lingver supplies resources in the app's
            // selected locale.
            mutableMessageData.value = Lingver.getInstance().getLocaleResources(context)
                .getString(R.string.whosaround_bt_is_turned_off_title)
            sentryAnalytics.addBreadcrumbs("stopBTComponents()")
            stopAdvertising()
            stopServer()
            stopScanning()
            connector.disconnectAll()
        }
    }

    private val mutableMessageData = MutableLiveData<String>()
    val messageData: LiveData<String>
        get() = mutableMessageData

    private fun startAdvertising() {
        Timber.d("Starting advertising..")
        // A null node id for the stored nickname reports ADVERTISING_FAILED and returns before the
        // error observer is attached, so the later removeObserver in stopAdvertising has nothing
        // to remove.
        val nodeId = NodeIdUtil.getNodeId(profileRepository.nickname)
        if (nodeId == null) {
            sentryAnalytics.addBreadcrumbs("Failed to get node id for advertising")
            mutableErrorData.value = Error.ADVERTISING_FAILED
            return
        }
        // LiveData hands a newly attached observer its latest value, so an error the advertiser
        // stored during an earlier run is reported again here.
        advertiser.errorData.observeForever(advertiserErrorObserver)
        advertiser.startAdvertise(nodeId)
    }

    private fun startDeviceDiscovery() {
        Timber.d("Starting device discovery..")
        // The discoverer consumes results straight from the scanner's result stream, so it only
        // sees devices while scanning runs.
        deviceDiscoverer.start(scanner.scanResultData)
    }

    private fun startScanning() {
        Timber.d("Starting scanning..")
        scanner.scanStateData.observeForever(scanStateObserver)
        scanner.errorData.observeForever(scannerErrorObserver)
        scanner.startScan()
    }

    private fun startServer() {
        Timber.d("Starting server..")
        val nodeId = NodeIdUtil.getNodeId(profileRepository.nickname)
        // Same node id lookup as advertising, but a failure here maps to SERVER_FAILED and the
        // server is not started.
        if (nodeId == null) {
            sentryAnalytics.addBreadcrumbs("Failed to get node id for advertising")
            mutableErrorData.value = Error.SERVER_FAILED
            return
        }
        scanner.scanStateData.observeForever(scanStateObserver)
        server.errorData.observeForever(serverErrorObserver)
        server.start(nodeId)
    }

    private fun stopAdvertising() {
        Timber.d("Stopping advertising..")
        advertiser.stopAdvertise()
        advertiser.errorData.removeObserver(advertiserErrorObserver)
    }

    private fun stopScanning() {
        Timber.d("Stopping scanning..")
        scanner.stopScan()
        scanner.scanStateData.removeObserver(scanStateObserver)
        scanner.errorData.removeObserver(scannerErrorObserver)
    }

    private fun stopServer() {
        Timber.d("Stopping server..")
        server.stop()
        server.errorData.removeObserver(serverErrorObserver)
    }

    fun onCreate() {
        if (btStateChecker.isBluetoothEnabled()) {
            Timber.d("start()")
            startServer()
            startAdvertising()
            startScanning()
            startDeviceDiscovery()
        } else {
            Timber.i("BT is disabled, BT work is not started")
            mutableMessageData.value = Lingver.getInstance().getLocaleResources(context)
                .getString(R.string.whosaround_bt_is_turned_off_title)
            startDeviceDiscovery()
        }
        // Attached after the initial start, so later on/off toggles drive the components; an
        // attached observer also receives the stream's current value at once.
        btStateChecker.stateData.observeForever(btStateObserver)
    }

    fun onDestroy() {
        Timber.d("stop()")
        Timber.d("Stopping device discovering..")
        deviceDiscoverer.stop()
        stopAdvertising()
        stopServer()
        stopScanning()
        connector.disconnectAll()
        // Cleared so that an observer attaching later does not receive a stale error or message
        // replayed by LiveData.
        mutableErrorData.value = null
        mutableMessageData.value = null
        btStateChecker.stateData.removeObserver(btStateObserver)
    }
}
