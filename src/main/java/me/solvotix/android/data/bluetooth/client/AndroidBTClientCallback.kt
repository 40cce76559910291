/*
 * Declares the callbacks a low-level client reports through: connection and disconnection, MTU
 * change, send outcome, errors, received bytes, the discovered service with its characteristic and
 * descriptor, and subscribe and unsubscribe outcomes.
 */
package me.solvotix.android.data.bluetooth.client

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import me.solvotix.android.data.bluetooth.models.AndroidClientError

interface AndroidBTClientCallback {

	fun onConnected()

	fun onDisconnected()

	fun onMtuChanged(mtu: Int)

	fun onDataSent(sent: Boolean)

	fun onError(error: AndroidClientError)

	fun onReceived(data: ByteArray)

	fun onServicesDiscovered(
		mainService: BluetoothGattService,
		writeIndicateCharacteristic: BluetoothGattCharacteristic,
		writeIndicateDescriptor: BluetoothGattDescriptor
	)

	fun onSubscribed()

	fun onUnsubscribed(success: Boolean)
}
