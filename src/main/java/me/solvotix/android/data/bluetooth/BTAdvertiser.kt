/*
 * Broadcasts a BLE advertisement carrying a shared discovery service UUID plus a UUID derived from
 * a node id, and reports failures through errorData. startAdvertise first calls stopAdvertise, so
 * an earlier request is cancelled and errorData is reset to null before each attempt. An error is
 * set at once when no LE advertiser is available, or later by the callback when the start fails.
 * Both public methods must run on the main thread.
 */
package me.solvotix.android.data.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.os.ParcelUuid

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import me.solvotix.android.data.bluetooth.utils.BTIdentifiers
import me.solvotix.android.data.bluetooth.utils.NodeIdServiceUtil

import timber.log.Timber

class BTAdvertiser(
        private val bluetoothManager: BluetoothManager
) {
    private val advertiseSettings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .build()
    /**
     * Set for each requested advertisement; stopAdvertising needs this same instance to cancel it.
     */
    private var advertiseCallback: AdvertiseCallback? = null

    private val mutableErrorData = MutableLiveData<Error>()
    val errorData: LiveData<Error> = mutableErrorData

    @MainThread
    fun startAdvertise(nodeId: Long) {
        stopAdvertise()

        // Null when the device has no adapter, or when Bluetooth is off or lacks LE advertising.
        val advertiser = bluetoothManager.adapter?.bluetoothLeAdvertiser
        if (advertiser == null) {
            Timber.i("Failed to start advertising: unsupported")
            mutableErrorData.value = Error.UNSUPPORTED
            return
        }

        // A fresh callback per start, so a later stop cancels exactly this request.
        advertiseCallback = AdvertiseCallbackImpl()

        // No name or power level, keeping the payload to two service UUIDs.
        val data = AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .setIncludeTxPowerLevel(false)
                .addServiceUuid(ParcelUuid(BTIdentifiers.DISCOVERY_SERVICE_UUID))
                .addServiceUuid(ParcelUuid(NodeIdServiceUtil.getServiceUuid(nodeId)))
                .build()

        // Outcome arrives later via the callback; on success errorData stays null.
        advertiser.startAdvertising(advertiseSettings, data, advertiseCallback)
    }

    @MainThread
    @SuppressLint("NullSafeMutableLiveData")
    fun stopAdvertise() {
        if (advertiseCallback != null) {
            val advertiser = bluetoothManager.adapter?.bluetoothLeAdvertiser
            advertiser?.stopAdvertising(advertiseCallback)
            advertiseCallback = null
        }
        // Null means no error.
        mutableErrorData.value = null
    }

    enum class Error {
        UNSUPPORTED,
        START_FAILED
    }

    inner class AdvertiseCallbackImpl : AdvertiseCallback() {

        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
        }

        override fun onStartFailure(errorCode: Int) {
            Timber.i("Failed to start advertising: start failed, errorCode: $errorCode")
            // The callback is kept, so stopAdvertise still calls stopAdvertising with it.
            mutableErrorData.value = Error.START_FAILED
        }
    }
}
