/*
 * Receives AndroidBTServer events. The Booleans returned by onReceived and onSubscribed decide
 * whether the client's write gets GATT_SUCCESS or GATT_FAILURE.
 */
package me.solvotix.android.data.bluetooth.server

import android.bluetooth.BluetoothDevice

import me.solvotix.android.data.bluetooth.models.AndroidServerError

interface AndroidBTServerCallback {
    fun onError(error: AndroidServerError)

    fun onConnected(device: BluetoothDevice)
    fun onDisconnected(device: BluetoothDevice)

    fun onReceived(device: BluetoothDevice, data: ByteArray): Boolean
    fun onDataSent(device: BluetoothDevice, success: Boolean)

    fun onSubscribed(device: BluetoothDevice): Boolean
    fun onUnsubscribed(device: BluetoothDevice)

    /**
     * The mtu passed here has already been capped at 510 by the server.
     */
    fun onMtuChanged(device: BluetoothDevice, mtu: Int)
}
