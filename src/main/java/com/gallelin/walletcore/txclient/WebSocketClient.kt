/*
 * Declares a socket client contract that takes one connection or a list of them. It is set up
 * through init with a logger, a NetworkMonitor and a WebSocketTxResponseListener, and also offers
 * disconnect, destroy and a per-WalletBackend address sync.
 */
package com.gallelin.walletcore.txclient

import com.gallelin.walletcore.WalletLogger
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.txclient.data.WebSocketClientConnection

interface WebSocketClient {
    fun connect(localWebSocket: WebSocketClientConnection)

    fun connectAll(localWebSockets: List<WebSocketClientConnection>)

    fun disconnect()
    fun destroy()

    fun init(
        logger: WalletLogger,
        networkMonitor: NetworkMonitor,
        listener: WebSocketTxResponseListener
    )

    fun syncReceiveAddresses(backend: WalletBackend, addresses: List<String>)
}
