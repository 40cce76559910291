/*
 * Adapts a BTServer to the BTConnection interface for one connected device. The server's shared
 * data and state streams are merged into this connection's own MediatorLiveData. Sending, closing,
 * mtu and packet size are passed to the server together with this device.
 */
package me.solvotix.android.data.bluetooth.connection

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MediatorLiveData
import app.observers.ObserverDispatcher2
import app.observers.TaggedObserver
import me.solvotix.android.data.bluetooth.models.ConnectionState
import me.solvotix.android.data.bluetooth.server.BTServer

class ServerConnection(private val server: BTServer, internal val device: BluetoothDevice) : BTConnection {

    override val receivedData = MediatorLiveData<ByteArray>()
    override val stateData = MediatorLiveData<ConnectionState>()

    override val address: String = device.address;

    /**
     * A MediatorLiveData only observes its sources while it has active observers of its own. Each
     * source gets an observer built from this connection and the target mediator.
     */
    init {
        receivedData.addSource(server.receivedData, TaggedObserver(this, receivedData))
        stateData.addSource(server.connectionStateData, ObserverDispatcher2(this, stateData))
    }

    override fun close(): Boolean {
        return server.disconnect(device)
    }

    override suspend fun send(data: ByteArray): Boolean {
        return server.send(device, data)
    }

    override val mtu: Int
        get() = server.getMtu(device)
    override val packetSize: Int
        get() = server.getPacketSize(device)
}
