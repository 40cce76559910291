/*
 * Runs a Bluetooth LE GATT server that exposes one primary service with a single
 * write-and-indicate characteristic, and forwards the platform's server events to an
 * AndroidBTServerCallback. The order of calls is start, then addServices and send, then stop; stop
 * must run before start is called again. gattServer is assigned only by a successful start. Every
 * platform callback is posted through a CallbackHandler built on the ui dispatcher, and listener
 * calls and deviceMtus updates happen inside those posted blocks. Outgoing data leaves through
 * send as an indication, and incoming writes are answered with a status picked by the listener's
 * Boolean result.
 */
package me.solvotix.android.data.bluetooth.server

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context

import kotlin.math.min

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.bluetooth.CallbackHandler
import me.solvotix.android.data.bluetooth.models.AndroidServerError
import me.solvotix.android.data.bluetooth.utils.BTIdentifiers
import me.solvotix.android.data.bluetooth.utils.NodeIdServiceUtil

import timber.log.Timber

@SuppressLint("MissingPermission")
class AndroidBTServer(
    private val context: Context,
    private val ui: CoroutineDispatcher,
    private val sentryAnalytics: SentryAnalytics,
) {
    /**
     * Non-null only between a successful start and stop; start checks it to reject a second start.
     */
    private var callback: AndroidBTServerCallback? = null

    /**
     * stop checks isInitialized before closing this, so stop also works when start never
     * succeeded.
     */
    private lateinit var gattServer: BluetoothGattServer
    private lateinit var mainService: BluetoothGattService
    /**
     * Built by addServices and reused by send, so send fails on this lateinit if addServices has
     * not run.
     */
    private lateinit var writeIndicateCharacteristic: BluetoothGattCharacteristic
    private lateinit var writeIndicateDescriptor: BluetoothGattDescriptor

    private val bluetoothManager: BluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    private var callbackHandler: CallbackHandler? = null

    /**
     * Keyed by device address. Entries are set on connect and on MTU change, removed on
     * disconnect, and cleared by stop.
     */
    private val deviceMtus = hashMapOf<String, Int>()

    /**
     * Reset by stop so that a restarted server can add its service again.
     */
    private var servicesAdded = false

    /**
     * A true result only means addService accepted the request; a failure that is reported later
     * arrives in onServiceAdded as SERVICES_NOT_ADDED.
     */
    fun addServices(nodeId: Long): Boolean {
        Timber.d("addServices(): $nodeId")

        if (servicesAdded) {
            throw IllegalStateException("Services already added")
        }

        // The service UUID is derived from nodeId, so different node ids give different services.
        mainService =
            BluetoothGattService(NodeIdServiceUtil.getServiceUuid(nodeId), BluetoothGattService.SERVICE_TYPE_PRIMARY)

        writeIndicateCharacteristic = BluetoothGattCharacteristic(
            BTIdentifiers.WRITE_INDICATE_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_INDICATE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )

        // Clients write this descriptor to subscribe or unsubscribe; onDescriptorWriteRequest
        // compares the written bytes against the enable and disable values.
        writeIndicateDescriptor = BluetoothGattDescriptor(
            BTIdentifiers.CONFIG_DESCRIPTOR_UUID,
            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE
        )

        // The descriptor starts in the disabled state until a client subscribes.
        writeIndicateDescriptor.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE

        writeIndicateCharacteristic.addDescriptor(writeIndicateDescriptor)

        mainService.addCharacteristic(writeIndicateCharacteristic)

        // Any throwable, including gattServer not yet being set by start, turns into false instead
        // of propagating.
        val result = try {
            gattServer.addService(mainService)
        } catch (e: Throwable) {
            false
        }

        if (result) {
            servicesAdded = true
        }

        return result
    }

    fun disconnect(device: BluetoothDevice) {
        Timber.i("disconnect(): ${device.address}")

        try {
            gattServer.cancelConnection(device)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    fun getMtu(device: BluetoothDevice): Int {
        // 23 is the default ATT MTU, returned for devices with no recorded value.
        return deviceMtus[device.address] ?: 23
    }

    fun send(device: BluetoothDevice, data: ByteArray): Boolean {
        Timber.i("write(): device=${device.address}, data=${String(data)}")

        // The payload is stored on the one shared characteristic object, and the notify call then
        // sends that stored value.
        writeIndicateCharacteristic.value = data

        var result: Boolean
        try {
            // Passing true asks for an indication, which the client acknowledges. A true result
            // only means the request was accepted; completion comes later through
            // onNotificationSent as onDataSent.
            result = gattServer.notifyCharacteristicChanged(
                device,
                writeIndicateCharacteristic,
                true
            )
        } catch (e: Exception) {
            Timber.d("GattServer notifyCharacteristicChanged error")
            result = false

            // A failure is reported twice: once by the false return and once through onError.
            callback?.onError(AndroidServerError.NOTIFY_CHARACTERISTICS_ERROR)
        }

        return result
    }

    fun start(callback: AndroidBTServerCallback): Boolean {
        sentryAnalytics.sendMessageToSentry("AndroidBTServer: start()")

        if (this.callback != null) {
            throw IllegalStateException("Server should be stopped before calling start")
        }

        this.callback = callback

        // A fresh handler is created on each start; the failure paths below and stop close it.
        this.callbackHandler = CallbackHandler(ui)

        return try {
            val server = bluetoothManager.openGattServer(context, ServerCallback())
            // Both a null server and a thrown error clear callback, so a later start is not
            // rejected by the check above.
            if (server == null) {
                this.callback = null
                this.callbackHandler?.close()
                false
            } else {
                sentryAnalytics.sendMessageToSentry("AndroidBTServer: GATT Server opened")
                gattServer = server
                true
            }
        } catch (t: Throwable) {
            sentryAnalytics.sendErrorToSentry(t, "AndroidBTServer: GATT Server opening failed")
            this.callback = null
            this.callbackHandler?.close()
            false
        }
    }

    fun stop() {
        Timber.d("stop()")

        // Dropping all MTUs means getMtu returns 23 for every device until new connections report
        // again.
        deviceMtus.clear()

        if (::gattServer.isInitialized) {
            try {
                gattServer.close()
            } catch (e: Exception) {
                Timber.i(e)
            }
        }

        this.callback = null

        this.callbackHandler?.close()

        // Services belong to the closed server, so the next start needs addServices again.
        servicesAdded = false
    }


    inner class ServerCallback : BluetoothGattServerCallback() {
        /**
         * Every override funnels its work through here. The !! relies on start creating the
         * handler before it opens the server.
         */
        fun post(function: () -> Unit) {
            callbackHandler!!.post(function)
        }

        override fun onCharacteristicWriteRequest(
            device: BluetoothDevice,
            requestId: Int,
            characteristic: BluetoothGattCharacteristic,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray
        ) {
            post {
                // Writes to any other characteristic are accepted without reaching the listener;
                // with no listener, the write is also treated as success.
                val result = if (characteristic.uuid == BTIdentifiers.WRITE_INDICATE_CHARACTERISTIC_UUID) {
                    callback?.onReceived(device, value) ?: true
                } else true

                if (responseNeeded) {
                    try {
                        Timber.i("sendResponse(): status=$result")
                        val status =
                            if (result) BluetoothGatt.GATT_SUCCESS else BluetoothGatt.GATT_FAILURE
                        // The response echoes back the received offset and value together with the
                        // chosen status.
                        gattServer.sendResponse(device, requestId, status, offset, value)
                    } catch (e: Exception) {
                        Timber.d("GattServer sendResponse error")
                    }
                }
            }
        }

        override fun onConnectionStateChange(
            device: BluetoothDevice,
            status: Int,
            newState: Int
        ) {
            post {
                Timber.i("onConnectionStateChange(): address=${device.address}, status=$status, newState=$newState")
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Each new connection starts at the default 23 until onMtuChanged reports a
                    // negotiated size.
                    deviceMtus[device.address] = 23
                    callback?.onConnected(device)
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    deviceMtus.remove(device.address)
                    callback?.onDisconnected(device)
                }
            }
        }

        override fun onDescriptorWriteRequest(
            device: BluetoothDevice,
            requestId: Int,
            descriptor: BluetoothGattDescriptor,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray
        ) {
            post {
                var result = true

                if (descriptor.uuid == BTIdentifiers.CONFIG_DESCRIPTOR_UUID) {
                    // Only the enable-indication value consults the listener for the status. The
                    // disable value calls onUnsubscribed but still answers success, and any other
                    // value is accepted without a listener call.
                    if (value.contentEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
                        result = callback?.onSubscribed(device) ?: true
                    } else if (value.contentEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                        callback?.onUnsubscribed(device)
                    }
                }

                if (responseNeeded) {
                    try {
                        Timber.i("sendResponse(): status=$result")
                        val status =
                            if (result) BluetoothGatt.GATT_SUCCESS else BluetoothGatt.GATT_FAILURE
                        gattServer.sendResponse(device, requestId, status, offset, value)
                    } catch (e: Exception) {
                        Timber.d("GattServer sendResponse error")
                    }
                }
            }
        }

        override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
            post {
                // For example, a client asking for 517 is stored and reported as 510, while 185 is
                // kept as 185.
                val myMtu = min(mtu, 510) // MTU is capped at 510

                Timber.i("onMtuChanged(): address=${device.address}, mtu=$myMtu")

                deviceMtus[device.address] = myMtu

                callback?.onMtuChanged(device, myMtu)
            }
        }

        override fun onNotificationSent(device: BluetoothDevice, status: Int) {
            post {
                // Only GATT_SUCCESS maps to true; every other status is reported as a failed send.
                callback?.onDataSent(device, status == BluetoothGatt.GATT_SUCCESS)
            }
        }

        override fun onServiceAdded(status: Int, service: BluetoothGattService) {
            post {
                // Success is silent; only a failed add reaches the listener.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    callback?.onError(AndroidServerError.SERVICES_NOT_ADDED)
                }
            }
        }
    }
}
