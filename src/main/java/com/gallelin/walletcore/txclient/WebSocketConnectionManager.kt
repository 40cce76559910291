/*
 * The operations WebSocketClientImpl drives: prepare once after creation, restoreConnections on a
 * repeat init, connect for each backend, and destroy at teardown.
 */
package com.gallelin.walletcore.txclient

import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.txclient.data.WebSocketConnection

interface WebSocketConnectionManager {
    fun prepare()

    fun restoreConnections()

    fun connect(backend: WalletBackend, connectionId: String, url: String, receiveAddressList: List<String>)

    fun connect(connectionId: String, connection: WebSocketConnection)

    fun disconnect()

    fun destroy()

    fun syncReceiveAddresses(backend: WalletBackend, receiveAddresses: List<String>)
}
