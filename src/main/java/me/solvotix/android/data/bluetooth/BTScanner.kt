/*
 * Runs a Bluetooth LE scan filtered by a discovery service UUID or Apple manufacturer data, and
 * publishes the results, errors and scan state through LiveData. Each result becomes a
 * BTScanResult only when one of its service UUIDs yields a valid node id; otherwise Apple devices
 * are handed to service discovery. startScan stops any earlier scan, checks the scanner and
 * location permission, registers a fresh ScanListener and starts two periodic timers that call
 * restartScan. scanCallback is the shared marker of an active scan: stopScan clears it, and the
 * listener and restartScan check it so late callbacks publish nothing.
 */
package me.solvotix.android.data.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.Timer
import me.solvotix.android.data.bluetooth.models.BTScanResult
import me.solvotix.android.data.bluetooth.utils.AppleDeviceUtil
import me.solvotix.android.data.bluetooth.utils.BTIdentifiers
import me.solvotix.android.data.bluetooth.utils.NodeIdServiceUtil
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import me.solvotix.android.data.location.LocationPermissionChecker

import timber.log.Timber

/**
 * Two Timer instances are used because each drives its own periodic task, and stopScan stops both.
 */
class BTScanner(
    bluetoothManager: BluetoothManager,
    private val timer: Timer,
    private val timeoutTimer: Timer,
    private val serviceDiscoverer: BTServicesDiscoverer,
    private val locationPermissionChecker: LocationPermissionChecker,
    private val sentryAnalytics: SentryAnalytics,
) {

    private companion object {
        /**
         * Ten minutes, that is 600000 ms, between forced scan restarts.
         */
        val RESTART_INTERVAL = TimeUnit.MINUTES.toMillis(10)
    }

    enum class Error {
        UNSUPPORTED, PERMISSION_MISSING, START_FAILED
    }

    enum class State {
        IDLE, SCANNING
    }

    /**
     * restartScan returns at once when no scan is active, so setting this before startScan only
     * picks the settings used by the next start.
     */
    var backgroundWork: Boolean = false
        set(value) {
            field = value
            Timber.d("Restart scan by change background state (value: $value)")
            restartScan()
        }

    /**
     * Non-null from a successful startScan until the next stopScan; isScanning and every listener
     * callback rely on this.
     */
    private var scanCallback: ScanCallback? = null

    /**
     * Written inside the background coroutine and read on the main thread; a restartScan call that
     * sees it true returns without launching another coroutine.
     */
    @Volatile
    private var restarting = false

    private val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter

    /**
     * Read again on each access instead of being cached, so it follows the adapter's current state
     * and can be null.
     */
    private val bluetoothLeScanner: BluetoothLeScanner?
        get() = bluetoothAdapter?.bluetoothLeScanner

    private val scanSettingsForeground = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
        .build()

    private val scanSettingsBackground = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
        .build()

    /**
     * The platform reports a result when any one of these filters matches.
     */
    private val scanFilters: List<ScanFilter> = listOf(
        ScanFilter.Builder()
            .setServiceUuid(ParcelUuid(BTIdentifiers.DISCOVERY_SERVICE_UUID))
            .build(),

        // Apple manufacturer ID
        ScanFilter.Builder()
            .setManufacturerData(
                0x004C,
                ByteArray(7) { 0 },
                ByteArray(7) { 0 }
            )
            .build()
    )

    /**
     * Only onScanResult updates this, and the five-second timeout tick compares against it;
     * startScan does not reset it.
     */
    private var lastScanResultTime = System.currentTimeMillis()

    private val _scanResult = MutableLiveData<BTScanResult>()
    val scanResultData: LiveData<BTScanResult> = _scanResult
    /**
     * Internal mutable view of the same LiveData that scanResultData exposes.
     */
    internal val scanResults: MutableLiveData<BTScanResult> get() = _scanResult
    internal val isScanning: Boolean get() = scanCallback != null

    private val _scanError = MutableLiveData<Error>()
    val errorData: LiveData<Error> = _scanError

    private val _scanState = MutableLiveData<State>()
    val scanStateData: LiveData<State> = _scanState

    /**
     * Serializes restarts so two coroutines never stop and start the scanner at the same time.
     */
    private val mutex = Mutex()

    @MainThread
    private fun restartScan() {
        Timber.d("restartScan()" +
            " scanCallback is null: ${scanCallback == null}" +
            "; background: $backgroundWork")

        // The captured callback is compared again on the main thread, because stopScan or
        // startScan may replace it before the coroutine runs.
        scanCallback?.also { scanCallback ->
            if (restarting) {
                Timber.d("restartScan() already in progress, skip")
                return
            }

            // Launched on Default so waiting for the mutex does not block the main thread.
            GlobalScope.launch(Dispatchers.Default) {
                mutex.withLock {
                    restarting = true

                    val bluetoothScanner = bluetoothLeScanner
                    Timber.d("restartScan() bluetoothScanner is null: ${bluetoothScanner == null}")

                    // With Bluetooth off nothing is restarted, but scanCallback stays set, so the
                    // next timer tick tries again.
                    if (bluetoothAdapter?.isEnabled != true) {
                        Timber.d("bluetoothAdapter?.isEnabled == false ")

                    } else {
                        // The callback is stopped before it is started again, because the platform
                        // rejects a start for a callback that is already registered.
                        // LiveData.value may only be set on the main thread. Running the check and
                        // the start there keeps stopScan from clearing the callback in between.
                        withContext(Dispatchers.Main) {
                            // Identity check: if the scan was stopped or restarted with a new
                            // listener in the meantime, the old callback is not started again.
                            if (this@BTScanner.scanCallback === scanCallback) {
                                bluetoothScanner?.stopScan(scanCallback)
                                bluetoothScanner?.startScan(
                                    scanFilters,
                                    if (backgroundWork) scanSettingsBackground else scanSettingsForeground,
                                    scanCallback
                                )
                                _scanState.value = State.SCANNING
                            }
                        }
                    }

                    // Cleared on both branches, so a later restartScan is not skipped.
                    restarting = false
                }
            }
        }
    }

    @MainThread
    fun startScan() {
        Timber.d("startScan()")
        // Clears the timers, any previous callback and the published values first, so repeated
        // calls never leave two scans or duplicate timers running.
        stopScan()

        // A null scanner reports UNSUPPORTED and leaves the state IDLE, as set by stopScan.
        val bluetoothScanner = bluetoothLeScanner
            ?: run {
                sentryAnalytics.addBreadcrumbs("Failed to start scan: unsupported")
                _scanError.value = Error.UNSUPPORTED
                return
            }

        if (!locationPermissionChecker.hasLocationPermissions()) {
            Timber.e("Failed to start scan: location permission misssing")
            _scanError.value = Error.PERMISSION_MISSING
            return
        }

        // A new listener on each start, which makes the identity check in restartScan tell this
        // scan apart from earlier ones.
        scanCallback = ScanListener()

        Timber.d("startScan() bluetoothScanner.startScan")

        bluetoothScanner.startScan(
            scanFilters,
            if (backgroundWork) scanSettingsBackground else scanSettingsForeground,
            scanCallback,
        )

        _scanState.value = State.SCANNING


        timer.startPeriodic(delayMillis = RESTART_INTERVAL) {
            Timber.d("Restart scan by RESTART_INTERVAL")
            restartScan()
        }

        // Restart if no scan results arrived within 5 seconds
        timeoutTimer.startPeriodic(delayMillis = 5000) {
            // Example: last result at t=1000 and a tick at t=7000 gives 6000 > 5000, so the scan
            // restarts; a tick at t=5500 gives 4500 and only republishes SCANNING.
            if ((System.currentTimeMillis() - lastScanResultTime) > 5000) {
                Timber.d("Scan is stucked, restart...!")
                restartScan()
            } else {
                // Each tick with recent results publishes SCANNING again.
                _scanState.value = State.SCANNING
                Timber.d("Tick...!")
            }
        }

        Timber.d("startScan() startPeriodic for 10 min")
    }

    @SuppressLint("NullSafeMutableLiveData")
    @MainThread
    fun stopScan() {
        Timber.d("stopScan()")
        // Timers are stopped before the callback is cleared, so no periodic task is left running
        // after the scan ends.
        timer.stop()
        timeoutTimer.stop()

        scanCallback?.let {
            // When Bluetooth is off the platform scan is not stopped, but the callback is still
            // cleared so its later callbacks are ignored.
            if (bluetoothAdapter?.isEnabled == true) {
                Timber.d("stopScan() getBluetoothScanner()?.stopScan()")
                bluetoothLeScanner?.stopScan(scanCallback)
            } else {
                Timber.d("stopScan() getBluetoothScanner()?.stopScan() == false :( ")
            }
            scanCallback = null

        } ?: Timber.d(
            "stopScan() scanCallback == null; bluetoothAdapter?.isEnabled: ${bluetoothAdapter?.isEnabled}")


        // Observers see no stale device, error or scanning state after a stop.
        serviceDiscoverer.stopAll()
        _scanResult.value = null
        _scanError.value = null
        _scanState.value = State.IDLE
    }

    /**
     * Inner class, so it reads and updates the scanner's callback marker, LiveData and service
     * discoverer directly.
     */
    inner class ScanListener: ScanCallback() {
        internal val scanner: BTScanner get() = this@BTScanner

        /**
         * Batched results are passed one at a time to onScanResult with callbackType 0.
         */
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            Timber.d("onBatchScanResults()")
            if (scanCallback == null) return

            results?.forEach { scanResult ->
                onScanResult(0, scanResult)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            Timber.d("onScanFailed() errorCode: $errorCode")
            if (scanCallback == null) return

            Timber.e("Failed to start scan: start failed, errorCode: $errorCode")
            _scanError.value = Error.START_FAILED
        }

        /**
         * The timestamp is updated even after a stop; only the publishing waits on scanCallback.
         */
        override fun onScanResult(callbackType: Int, scanResult: ScanResult?) {
            lastScanResultTime = System.currentTimeMillis()
            if (scanCallback != null) _scanState.value = State.SCANNING

            if (scanCallback != null && scanResult != null) {
                scanResult.toBTScanResult(null)?.let { btScanResult ->
                    _scanResult.value = btScanResult
                }
            }
        }

        /**
         * nodeUuids null means the advertised service UUIDs are used, and discovery may be stopped
         * or started. Given UUIDs replace them and never touch discovery.
         */
        fun ScanResult.toBTScanResult(nodeUuids: List<UUID>?): BTScanResult? {
            val serviceUuids = nodeUuids
                ?: scanRecord?.serviceUuids?.map(ParcelUuid::getUuid).orEmpty()

            // UUIDs that give no node id are dropped, and the first id that passes
            // NodeIdUtil.isValid wins.
            val participantIds = serviceUuids.mapNotNull(NodeIdServiceUtil::getNodeId)

            participantIds.firstOrNull(NodeIdUtil::isValid)?.let { participantId ->
                if (nodeUuids == null) {
                    // Any pending discovery for this device is cancelled, since the advertisement
                    // already carried an id.
                    serviceDiscoverer.stopDiscoverServices(this)
                }

                // A valid node id was found, so service discovery is not needed
                return BTScanResult(
                    nodeId = participantId,
                    bluetoothDevice = device,
                    rssi = rssi,
                    timestamp = System.currentTimeMillis(),
                )
            }

            // No node id in the advertisement: discover services on Apple devices
            if (nodeUuids == null && AppleDeviceUtil.isAppleDevice(this)) {
                // The reference to this listener is handed to the discoverer together with the
                // scan result.
                serviceDiscoverer.discoverServices(
                    this,
                    ServicesDiscoveredReference(this@ScanListener),
                )
            }
            // A null result makes onScanResult publish nothing for this advertisement.
            return null
        }
    }
}
