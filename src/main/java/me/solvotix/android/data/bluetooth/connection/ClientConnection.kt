/*
 * Adapts a BTClient to the BTConnection interface by passing every call to that client.
 */
package me.solvotix.android.data.bluetooth.connection

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import me.solvotix.android.data.bluetooth.client.BTClient
import me.solvotix.android.data.bluetooth.models.ConnectionState

class ClientConnection(private val client: BTClient, device: BluetoothDevice, val nickname: String) : BTConnection {

    /**
     * The client's LiveData objects are read once, at construction, and shared as they are.
     */
    override val stateData = client.connectionStateData

    override val receivedData = client.receivedData

    override val address: String = device.address;

    override fun close(): Boolean {
        return client.disconnect()
    }

    override suspend fun send(data: ByteArray): Boolean {
        return client.send(data)
    }

    /**
     * mtu and packetSize are read from the client on every access, so they show its current
     * values.
     */
    override val mtu: Int
        get() = client.mtu
    override val packetSize: Int
        get() = client.packetSize
}
