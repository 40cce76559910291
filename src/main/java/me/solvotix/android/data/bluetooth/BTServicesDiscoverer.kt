/*
 * Connects to each scanned device only when its services are neither cached nor already being read
 * and the device is not over its attempt limit. Every GATT callback is posted to the main looper,
 * so the discoveries map and both caches change only there. A success stores the services, resets
 * the attempt count, closes the connection and then reports the services. A failure counts one
 * attempt and closes the connection. stopAll() closes every open connection and prunes both
 * caches.
 */
package me.solvotix.android.data.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import me.solvotix.android.data.bluetooth.store.BlacklistDevicesCache
import me.solvotix.android.data.bluetooth.store.DiscoveredDevicesCache
import timber.log.Timber

/**
 * Reads the GATT services of devices whose advertisement carries no node id (Apple devices hide
 * the service UUIDs of apps in the background). The services of a device are cached for five
 * minutes; a device that fails MAX_ATTEMPTS times in a row is left alone for a while.
 */
@SuppressLint("MissingPermission")
class BTServicesDiscoverer(
    private val context: Context,
    private val discoveredDevicesCache: DiscoveredDevicesCache,
    private val blacklistDevicesCache: BlacklistDevicesCache
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds one open connection per device address; while an address has an entry, repeated scan
     * results for it are ignored.
     */
    private val discoveries = hashMapOf<String, BluetoothGatt>()

    fun discoverServices(result: ScanResult, onDiscovered: (ScanResult, List<ParcelUuid>) -> Unit) {
        val address = result.device.address
        // A cache hit reports at once, with no connection made.
        discoveredDevicesCache.getCachedDevice(address)?.let { cached ->
            onDiscovered(result, cached.services.map { ParcelUuid(it) })
            return
        }
        if (discoveries.containsKey(address) ||
            blacklistDevicesCache.isDeviceExceededConnectionAttempts(address, MAX_ATTEMPTS)) {
            return
        }
        Timber.d("discoverServices(): $address")
        val gatt = result.device.connectGatt(context, false, object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                // Posted so that map and cache updates are not made from the Bluetooth binder
                // thread.
                handler.post {
                    when {
                        status != BluetoothGatt.GATT_SUCCESS -> onFailed(address)
                        newState == BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
                        // A disconnect with success status only closes the connection, without
                        // counting an attempt; if this happens before services are read,
                        // onDiscovered is never called.
                        newState == BluetoothProfile.STATE_DISCONNECTED -> close(address)
                    }
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                handler.post {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        onFailed(address)
                        return@post
                    }
                    // The UUIDs are copied before close() releases the GATT handle.
                    val services = gatt.services.map { it.uuid }
                    discoveredDevicesCache.addDeviceCache(address, services)
                    blacklistDevicesCache.clearDeviceConnectionAttempts(address)
                    close(address)
                    onDiscovered(result, services.map { ParcelUuid(it) })
                }
            }
        }, BluetoothDevice.TRANSPORT_LE)
        // When connectGatt returns null, nothing is stored, so a later scan result can try again.
        if (gatt != null) {
            discoveries[address] = gatt
        }
    }

    fun stopDiscoverServices(result: ScanResult) {
        close(result.device.address)
    }

    fun stopAll() {
        // The keys are copied first, because close() removes entries from the map during the loop.
        discoveries.keys.toList().forEach { close(it) }
        discoveredDevicesCache.clearOutdated()
        blacklistDevicesCache.clearOutdated()
    }

    private fun onFailed(address: String) {
        // The cap is passed along with the count, and the check in discoverServices uses the same
        // cap.
        blacklistDevicesCache.incrementDeviceConnectionAttempts(address, MAX_ATTEMPTS)
        close(address)
    }

    private fun close(address: String) {
        discoveries.remove(address)?.let {
            it.disconnect()
            it.close()
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
