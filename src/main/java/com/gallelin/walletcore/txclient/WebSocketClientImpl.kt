/*
 * Connects wallet code to a WebSocket connection manager and passes new-transaction responses back
 * to a listener. init creates an IO coroutine scope and a WebSocketConnectionManagerImpl that is
 * given the shared txDataFlow, then launches a collector that forwards each NewTxResponse to the
 * listener. Every field is nullable and used with ?., so calls made before init, or after destroy,
 * do nothing. destroy clears the manager and scope, and a later init builds them again. One
 * instance is shared through getInstance.
 */
package com.gallelin.walletcore.txclient

import com.gallelin.walletcore.WalletLogger
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.txclient.data.NewTxResponse
import com.gallelin.walletcore.txclient.data.WebSocketClientConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch

class WebSocketClientImpl : WebSocketClient {
    private var logger: WalletLogger? = null
    private var coroutineScope: CoroutineScope? = null
    private var webSocketConnectionManager: WebSocketConnectionManager? = null

    /**
     * With no replay and a one-slot DROP_OLDEST buffer, emitters never suspend; when the collector
     * lags, only the newest unread response is kept, and responses emitted before the collector
     * subscribes are never delivered.
     */
    private val txDataFlow = MutableSharedFlow<NewTxResponse>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val txData: Flow<NewTxResponse>
        get() = txDataFlow

    private fun startCollector(txResponseListener: WebSocketTxResponseListener) {
        logger?.d("[WebSocketClient] startCollector()")

        // The collector runs until destroy cancels the scope, so the listener is called on a
        // Dispatchers.IO thread.
        coroutineScope?.launch {
            txData.collect {
                logger?.d("[WebSocketClient] txResponse: $it")
                txResponseListener.onTxResponseReceived(it)
            }
        }
    }

    override fun connect(webSocketClientConnection: WebSocketClientConnection) {
        logger?.d("[WebSocketClient] connect()")
        webSocketConnectionManager?.connect(
            webSocketClientConnection.backend,
            webSocketClientConnection.connectionId,
            webSocketClientConnection.url,
            webSocketClientConnection.subscribeAddresses
        )
    }

    /**
     * Connects in list order; an empty list does nothing.
     */
    override fun connectAll(webSocketClientConnections: List<WebSocketClientConnection>) {
        logger?.d("[WebSocketClient] connectAll()")
        webSocketClientConnections.forEach {
            connect(it)
        }
    }

    /**
     * Cancelling the scope also stops the collector and any pending syncReceiveAddresses jobs.
     */
    override fun destroy() {
        logger?.d("[WebSocketClient] destroy()")
        webSocketConnectionManager?.destroy()
        webSocketConnectionManager = null
        coroutineScope?.cancel()
        logger = null
        coroutineScope = null
    }

    override fun disconnect() {
        logger?.d("[WebSocketClient] disconnect()")
        webSocketConnectionManager?.disconnect()
    }

    override fun init(logger: WalletLogger, networkMonitor: NetworkMonitor, txResponseListener: WebSocketTxResponseListener) {
        // A null manager marks the first init or the first init after destroy.
        if (webSocketConnectionManager == null) {
            logger.d("[WebSocketClient] init()")
            this.logger = logger
            coroutineScope = CoroutineScope(Dispatchers.IO)

            // The manager gets txDataFlow itself, so whatever it emits reaches the collector
            // started on the next line.
            val connectionManager = WebSocketConnectionManagerImpl(logger, networkMonitor, txDataFlow)
            startCollector(txResponseListener)
            connectionManager.prepare()
            webSocketConnectionManager = connectionManager
        } else {
            // On a repeat init, the new networkMonitor and txResponseListener are ignored, and the
            // original collector keeps its first listener.
            logger.d("[WebSocketClient] start()")
            webSocketConnectionManager?.restoreConnections()
        }
    }

    override fun syncReceiveAddresses(backend: WalletBackend, receiveAddresses: List<String>) {
        logger?.d("[WebSocketClient] syncReceiveAddresses()")
        // Runs on the IO scope, so the caller is not blocked while the manager syncs.
        coroutineScope?.launch {
            webSocketConnectionManager?.syncReceiveAddresses(backend, receiveAddresses)
        }
    }

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: WebSocketClientImpl? = null

        fun getInstance(): WebSocketClientImpl? =
            instance ?: synchronized(WebSocketClientImpl::class.java) {
                instance ?: WebSocketClientImpl().also { instance = it }
            }
    }
}
