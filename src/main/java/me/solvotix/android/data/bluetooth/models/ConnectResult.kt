/*
 * Outcome of a connection attempt. Failure carries no data, and Success describes the connected
 * peer.
 */
package me.solvotix.android.data.bluetooth.models

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.Deferred
import me.solvotix.android.data.bluetooth.protocol.connection.ProtocolConnection

sealed class ConnectResult {

    object Failure : ConnectResult()

    /**
     * The ProtocolConnection arrives through a Deferred, so callers must await it before they can
     * use the connection.
     */
    class Success(val device: BluetoothDevice, val connectionDeferred: Deferred<ProtocolConnection>,
                  val nickname: String,
                  /** Это клиент (исходящее соединение) или сервер (входящее) */
                  val isClientConnection: Boolean,
                  val isNewConenction: Boolean) : ConnectResult()
}
