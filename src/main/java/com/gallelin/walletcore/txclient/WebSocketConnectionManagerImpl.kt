/*
 * Keeps a map of named OkHttp WebSocket connections to wallet backends, subscribes each one to a
 * list of addresses, and emits decoded transactions into a shared flow. OkHttp callbacks arrive
 * through WebSocketEventListener and move each entry through CONNECTING, CONNECTED, SUBSCRIBED and
 * DISCONNECTED, with RESUBSCRIBE used when the address list changes. A DISCONNECTED entry is
 * queued and reopened by a polling coroutine only while the network monitor reports connectivity.
 * prepare() must run before connect() or syncReceiveAddresses(). disconnect() closes sockets but
 * keeps the map so restoreConnections() can reopen them, and destroy() clears everything.
 */
package com.gallelin.walletcore.txclient

import com.gallelin.walletcore.WalletLogger
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.txclient.data.NewTxResponse
import com.gallelin.walletcore.txclient.data.SubscribeRequest
import com.gallelin.walletcore.txclient.data.SubscribeResponse
import com.gallelin.walletcore.txclient.data.TxResponse
import com.gallelin.walletcore.txclient.data.WebSocketConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

internal class WebSocketConnectionManagerImpl(
    private val logger: WalletLogger,
    private val networkMonitor: NetworkMonitor,
    private val txDataFlow: MutableSharedFlow<NewTxResponse>,
) : WebSocketConnectionManager, WebSocketEventListener {
    /**
     * Created in prepare() and set back to null in destroy(), so every use after destroy() is
     * skipped or guarded by the isPrepared check.
     */
    private var okHttpClient: OkHttpClient? = null
    private var webSocketListener: WebSocketListener? = null
    private var txResponseTransactionMapper: TxResponseTransactionMapper? = null
    /**
     * Keyed by connectionId. Entries are immutable copies that are replaced on every status or
     * address change, so readers always see a whole WebSocketConnection.
     */
    private var webSockets = ConcurrentHashMap<String, WebSocketConnection>()
    private var scope: CoroutineScope? = null

    @Volatile
    private var activeConnections = 0
    private var isPrepared = false
    /**
     * While false, a socket that drops is not added to the reconnection queue. disconnect() sets
     * it to false so the closes it triggers do not reconnect.
     */
    private var isActive = true

    /**
     * Written only by the network watcher coroutine and read by the reconnection loop. It stays
     * false until the monitor's first emission, so queued reconnects wait until then.
     */
    internal var isNetworkAvailable = false

    /**
     * encodeDefaults makes the subscribe request include fields left at their default values.
     * ignoreUnknownKeys lets server replies carry extra fields without failing to decode.
     */
    private var json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
    }

    //updating mechanism
    private val reconnectionQueueList = ConcurrentLinkedQueue<String>() //connectionId
    /**
     * Queue entries are unique because addToReconnectionQueue checks contains() first. onOpen
     * removes the id again once the socket is back.
     */
    private var reconnectionQueueJob: Job? = null

    companion object {
        const val webSocketUrlPrefixWs = "ws://"
        const val webSocketUrlPrefixWss = "wss://"
        /**
         * 1000 is the normal-closure code defined by the WebSocket standard.
         */
        const val websocketCloseCode = 1000
        const val websocketCloseReason = "disconnect()"
        /**
         * The reconnection loop sleeps this many milliseconds between passes, so a dropped socket
         * is retried about every 1.5 s while the network is up.
         */
        const val websocketReconnectDelay = 1500L
    }

    override fun prepare() {
        if (isPrepared) {
            logger.e("[WebSocketConnectionManager][prepare] Already prepared before!")
            return
        }
        logger.d("[WebSocketConnectionManager] prepare()")

        // The scope must exist before the two watchers start, because both launch on it and would
        // silently do nothing if it were null.
        scope = CoroutineScope(Dispatchers.IO)
        okHttpClient = OkHttpClient()
        webSocketListener = WebSocketListener(logger, this)
        txResponseTransactionMapper = TxResponseTransactionMapper()

        startNetworkWatcher()
        startReconnectionWatcher()

        isPrepared = true
        isActive = true
    }

    override fun destroy() {
        logger.d("[WebSocketConnectionManager] destroy()")

        isPrepared = false
        isActive = false

        // Cancelling the scope stops the network watcher, the reconnection loop and any message
        // handlers or sends still running.
        scope?.cancel()
        scope = null

        webSocketListener = null
        okHttpClient?.dispatcher?.cancelAll()
        webSockets.values.forEach {
            it.webSocket.close(websocketCloseCode, websocketCloseReason)
        }
        // Unlike disconnect(), clearing the map leaves restoreConnections() nothing to reopen.
        webSockets.clear()
        okHttpClient = null
        txResponseTransactionMapper = null

        reconnectionQueueList.clear()
        activeConnections = 0
    }

    override fun connect(backend: WalletBackend, connectionId: String, url: String, subscribeAddresses: List<String>) {
        logger.d("[WebSocketConnectionManager][connect] backend: $backend, connectionId: $connectionId, url: $url, subscribeAddresses: $subscribeAddresses")
        if (!isPrepared) {
            logger.e("[WebSocketConnectionManager] ConnectionManager not prepared for connect!")
            return
        }
        if (webSocketListener == null) {
            logger.e("[WebSocketConnectionManager] WebSocketListener must be initialized before connect!")
            return
        }
        if (!url.startsWith(webSocketUrlPrefixWss) && !url.startsWith(webSocketUrlPrefixWs)) {
            logger.e("[WebSocketConnectionManager] URL address protocol is invalid!")
            return
        }
        if (subscribeAddresses.isEmpty()) {
            logger.e("[WebSocketConnectionManager] Subscribe addresses list cannot be empty!")
            return
        }

        // A new socket is opened only when there is no entry for this id or the entry is
        // DISCONNECTED. Any other status, such as CONNECTING or SUBSCRIBED, is left alone, which
        // keeps one live socket per id.
        val status = webSockets[connectionId]?.status
        if (status == null || status == WebSocketConnection.Status.DISCONNECTED) {
            // Replacing the entry drops the old WebSocket object, so later callbacks from it no
            // longer match any entry in findWebSocketIdByReal.
            webSockets[connectionId] = WebSocketConnection(
                backend = backend,
                url = url,
                status = WebSocketConnection.Status.CONNECTING,
                webSocket = okHttpClient!!.newWebSocket(buildRequest(url), webSocketListener!!),
                subscribeAddresses = subscribeAddresses
            )
        } else {
            logger.e("[WebSocketConnectionManager] Websockets list contains socket with connectionId: $connectionId")
        }
    }

    /**
     * Used for reconnects and restores. It reopens a stored connection with the backend, url and
     * addresses it already has.
     */
    override fun connect(connectionId: String, webSocketConnection: WebSocketConnection) {
        connect(
            backend = webSocketConnection.backend,
            connectionId = connectionId,
            url = webSocketConnection.url,
            subscribeAddresses = webSocketConnection.subscribeAddresses
        )
    }

    override fun disconnect() {
        logger.d("[WebSocketConnectionManager] disconnect()")

        // Turning this off first means the onClosing, onClosed and onFailure callbacks caused by
        // the closes below mark entries DISCONNECTED without queueing them.
        isActive = false
        reconnectionQueueJob?.cancel()

        okHttpClient?.dispatcher?.cancelAll()
        // Entries stay in the map after closing, so restoreConnections() can reopen them later.
        webSockets.values.forEach {
            it.webSocket.close(websocketCloseCode, websocketCloseReason)
        }

        reconnectionQueueList.clear()
        activeConnections = 0
    }

    override fun restoreConnections() {
        // With activeConnections above zero, some sockets are still open and the restore is
        // skipped. Only DISCONNECTED entries are reopened, because connect() ignores the others.
        if (webSockets.isEmpty()) return
        if (activeConnections > 0) return

        logger.d("[WebSocketConnectionManager] restoreConnections()")
        webSockets.forEach {
            connect(it.key, it.value)
        }

        isActive = true

        // disconnect() cancelled the reconnection job, so a new one is started here after isActive
        // is set back to true.
        startReconnectionWatcher()
    }

    override fun syncReceiveAddresses(backend: WalletBackend, receiveAddresses: List<String>) {
        if (!isPrepared || !isActive) {
            logger.e("[WebSocketConnectionManager][syncReceiveAddresses] Not prepared yet for sync")
            return
        }

        logger.d("[WebSocketConnectionManager][syncReceiveAddresses] backend: $backend, receive addresses count: ${receiveAddresses.size}")

        val existedConnection = findWebSocketConnectionByBackend(backend)
        if (existedConnection == null) {
            logger.e("[WebSocketConnectionManager][syncReceiveAddresses] WebSocketConnection not found for '$backend' backend")
            return
        }

        //check arrays in any order
        val subscribeAddresses = existedConnection.subscribeAddresses
        // Only checks that receiveAddresses is covered by the current list. For example, current
        // [a,b,c] and received [b,a] counts as up to date and nothing is sent.
        val isAllAddressesAlreadySubscribed = receiveAddresses.all { receiveAddress ->
            subscribeAddresses.contains(receiveAddress)
        }
        if (isAllAddressesAlreadySubscribed) {
            logger.d("[WebSocketConnectionManager][syncReceiveAddresses] Current receive addresses list is actual")
            return
        }

        // The connection id is found through the socket object because
        // findWebSocketConnectionByBackend returns the entry but not its key.
        val existedConnectionId = findWebSocketIdByReal(existedConnection.webSocket)
        val connection = existedConnectionId?.let { webSockets[it] }
        if (existedConnectionId == null || connection == null) {
            logger.d("[WebSocketConnectionManager][syncReceiveAddresses] Sync receive addresses failed")
            return
        }

        val newReceiveAddresses = receiveAddresses.filter {
            !subscribeAddresses.contains(it)
        }
        logger.d("WebSocketConnectionManager][syncReceiveAddresses] New receive addresses: $newReceiveAddresses")

        // The stored list is replaced by receiveAddresses itself, not merged with it. The next
        // subscribe request therefore carries exactly the received list.
        webSockets[existedConnectionId] = connection.copy(
            subscribeAddresses = receiveAddresses
        )

        // resubscribe sets RESUBSCRIBE so that the server's next reply is decoded as a subscribe
        // response rather than a transaction.
        resubscribe(existedConnectionId)
    }

    //region Websocket callbacks

    override fun onOpen(webSocket: WebSocket, response: Response) {
        val connectionId = findWebSocketIdByReal(webSocket)
        if (connectionId == null) {
            logger.e("[WebSocketConnectionManager] Opened web socket connection not found in local list")
            return
        }

        logger.d("[WebSocketConnectionManager] Opened web socket: $connectionId")

        // A socket that opened is removed from any pending reconnect so the loop does not reopen
        // it again.
        reconnectionQueueList.remove(connectionId)

        // A SUBSCRIBED socket keeps its subscription. Any other status is set to CONNECTED, which
        // increments activeConnections, and then the subscribe request is sent.
        if (getConnectionStatus(webSocket) != WebSocketConnection.Status.SUBSCRIBED) {
            updateConnectionStatus(connectionId, WebSocketConnection.Status.CONNECTED)
            subscribe(connectionId)
        } else {
            logger.e("[WebSocketConnectionManager] Skip subscribe to already subscribed updates for '$connectionId'")
        }
    }

    override fun onMessage(webSocket: WebSocket, message: String) {
        // Each message is handled in its own coroutine on the IO dispatcher rather than on
        // OkHttp's callback thread. After destroy() the scope is null and messages are dropped.
        scope?.launch {
            handleMessage(webSocket, message)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // All three close and failure callbacks map to DISCONNECTED. Thanks to the old-status
        // check in the counter, onClosing followed by onClosed decrements activeConnections only
        // once.
        updateConnectionStatus(findWebSocketIdByReal(webSocket), WebSocketConnection.Status.DISCONNECTED)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        updateConnectionStatus(findWebSocketIdByReal(webSocket), WebSocketConnection.Status.DISCONNECTED)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable) {
        updateConnectionStatus(findWebSocketIdByReal(webSocket), WebSocketConnection.Status.DISCONNECTED)
    }

    //endregion

    //region Helpers

    private fun buildRequest(url: String): Request = Request.Builder().url(url).build()

    /**
     * The socket's current status decides how the text is parsed. CONNECTED or RESUBSCRIBE expects
     * a subscribe reply, SUBSCRIBED expects transaction data, and other statuses are only logged.
     * Decode failures are caught and logged.
     */
    private suspend fun handleMessage(webSocket: WebSocket, message: String) {
        try {
            val status = getConnectionStatus(webSocket)
            when (status) {
                WebSocketConnection.Status.CONNECTED, WebSocketConnection.Status.RESUBSCRIBE -> {
                    val subscribeResponse = json.decodeFromString(SubscribeResponse.serializer(), message)
                    logger.d("[WebSocketConnectionManager][handleMessage] Subscribed: ${subscribeResponse.data.subscribed}")
                    // The reply's own id is used as the connectionId, matching the id sent in
                    // SubscribeRequest. Only an explicit false gives SUBSCRIBE_ERROR; true or null
                    // gives SUBSCRIBED.
                    updateConnectionStatus(
                        subscribeResponse.id,
                        if (subscribeResponse.data.subscribed == false) WebSocketConnection.Status.SUBSCRIBE_ERROR
                        else WebSocketConnection.Status.SUBSCRIBED
                    )
                }

                WebSocketConnection.Status.SUBSCRIBED -> {
                    val txResponse = json.decodeFromString(TxResponse.serializer(), message)
                    logger.d("[WebSocketConnectionManager][handleMessage] Received txData: ${txResponse.data}")
                    // Returns quietly when the id is unknown, the connection has no backend, or
                    // the mapper yields null, so nothing is emitted.
                    val webSocketConnection = webSockets[txResponse.id] ?: return
                    val backend = webSocketConnection.backend ?: return
                    val transaction = txResponseTransactionMapper!!.invoke(webSocketConnection, txResponse) ?: return
                    // emit suspends while the shared flow's buffer is full, which holds up only
                    // this message's coroutine.
                    txDataFlow.emit(
                        NewTxResponse(backend, transaction)
                    )
                }

                else -> {
                    logger.e("[WebSocketConnectionManager][handleMessage] Message cannot be handled for '$status' status")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logger.e("[WebSocketConnectionManager][handleMessage] Error: ${e.message}")
        }
    }

    //region WebSockets

    private fun subscribe(connectionId: String) {
        val connection = webSockets[connectionId] ?: run {
            logger.e("[WebSocketConnectionManager][subscribe] WebSocketConnection not found for '$connectionId'")
            return
        }
        // Subscribing is allowed only from CONNECTED (fresh open) or RESUBSCRIBE (address change),
        // which keeps a request from going out on a socket that is still connecting or already
        // closed.
        if (!(connection.status == WebSocketConnection.Status.CONNECTED
                    || connection.status == WebSocketConnection.Status.RESUBSCRIBE)) {
            logger.e("[WebSocketConnectionManager] WebSocketConnection must be CONNECTED or RESUBSCRIBE before subscribe!")
            return
        }

        logger.d("[WebSocketConnectionManager][subscribe] Subscribe to updates for '$connectionId'")
        sendMessage(
            webSocket = connection.webSocket,
            message = json.encodeToString(
                SubscribeRequest.serializer(),
                SubscribeRequest(
                    id = connectionId,
                    params = SubscribeRequest.Params(
                        addresses = connection.subscribeAddresses
                    )
                )
            )
        )
    }

    /**
     * A null id, for example from a callback of a socket no longer in the map, is ignored. The
     * counter is updated from the old status before the copy replaces it.
     */
    private fun updateConnectionStatus(connectionId: String?, status: WebSocketConnection.Status) {
        if (connectionId == null) return

        val webSocket = webSockets[connectionId]
        if (webSocket == null) {
            logger.e("[WebSocketConnectionManager][updateConnectionStatus] WebSocketConnection not found for '$connectionId'")
            return
        }

        logger.d("[WebSocketConnectionManager][updateConnectionStatus] New status for '$connectionId' is $status")

        updateActiveConnectionsCounter(webSocket.status, status)

        webSockets[connectionId] = webSocket.copy(
            status = status
        )

        // Only a drop that happens while active is queued for reconnect. Drops caused by
        // disconnect() or destroy() are not queued.
        if (status == WebSocketConnection.Status.DISCONNECTED && isActive) {
            addToReconnectionQueue(connectionId)
        }
    }

    /**
     * Only CONNECTED adds, and FAILED or DISCONNECTED subtract only for a socket that was open, so
     * onClosing then onClosed of one socket count once. Example: two opens then one failure give 1.
     */
    @Synchronized
    private fun updateActiveConnectionsCounter(oldStatus: WebSocketConnection.Status, status: WebSocketConnection.Status) {
        // RESUBSCRIBE, SUBSCRIBED and SUBSCRIBE_ERROR fall into the else branch and leave the
        // count unchanged.
        when (status) {
            WebSocketConnection.Status.CONNECTED -> {
                activeConnections += 1
            }

            WebSocketConnection.Status.FAILED,
            WebSocketConnection.Status.DISCONNECTED -> {
                // CONNECTING, FAILED and DISCONNECTED are the statuses in which the socket was not
                // counted, so leaving them must not decrement.
                if (oldStatus != WebSocketConnection.Status.CONNECTING && oldStatus != WebSocketConnection.Status.FAILED &&
                    oldStatus != WebSocketConnection.Status.DISCONNECTED) activeConnections -= 1
            }

            else -> {}
        }
        logger.d("[WebSocketConnectionManager][updateActiveConnectionsCounter] Active connections: $activeConnections")
    }

    private fun resubscribe(connectionId: String) {
        val webSocket = webSockets[connectionId]
        if (webSocket == null) {
            logger.e("[WebSocketConnectionManager][resubscribe] WebSocket not found for '$connectionId'")
            return
        }

        // Going SUBSCRIBED to RESUBSCRIBE leaves the counter unchanged.
        updateConnectionStatus(connectionId, WebSocketConnection.Status.RESUBSCRIBE)
        subscribe(connectionId)
    }

    private fun reconnect(connectionId: String?) {
        logger.d("[WebSocketConnectionManager][reconnect] $connectionId")

        if (connectionId == null) return
        val webSocket = webSockets[connectionId]
        if (webSocket == null) return

        // A socket still CONNECTING has an open attempt in flight. Other non-DISCONNECTED statuses
        // reach connect(), which logs and keeps the existing socket.
        if (webSocket.status == WebSocketConnection.Status.CONNECTING) {
            logger.d("[WebSocketConnectionManager][reconnect] Skip reconnecting (already in work)")
            return
        }

        connect(connectionId, webSocket)
    }

    private fun sendMessage(webSocket: WebSocket, message: String) {
        logger.d("[WebSocketConnectionManager][sendMessage] $message")
        // Sending runs on the scope, so it does nothing when the scope is null after destroy().
        scope?.launch {
            webSocket.send(message)
        }
    }

    /**
     * Linear scan comparing socket objects. If several entries share one socket, the last one in
     * map iteration order wins.
     */
    private fun findWebSocketIdByReal(webSocket: WebSocket): String? = webSockets.filterValues {
        webSocket == it.webSocket
    }.entries.lastOrNull()?.key

    /**
     * Matches backends by reference (===), not by equals, so a backend must be the same instance
     * that was passed to connect().
     */
    private fun findWebSocketConnectionByBackend(backend: WalletBackend): WebSocketConnection? =
        webSockets.filterValues {
            backend === it.backend
        }.entries.lastOrNull()?.value

    private fun getConnectionStatus(webSocket: WebSocket): WebSocketConnection.Status? =
        findWebSocketIdByReal(webSocket)?.let { webSockets[it] }?.status

    //endregion

    //region Network reconnection queue

    private fun startReconnectionWatcher() {
        // Any earlier loop is cancelled first so that prepare() and restoreConnections() never
        // leave two loops polling the same queue.
        reconnectionQueueJob?.cancel()
        reconnectionQueueJob = scope?.launch {
            // The loop runs until isActive turns false or the job or scope is cancelled.
            while (isActive) {
                if (reconnectionQueueList.isNotEmpty()) {
                    logger.d("[WebSocketConnectionManager][reconnectionQueueJob] reconnectionQueue size: ${reconnectionQueueList.size}")

                    when (isNetworkAvailable) {
                        true -> {
                            // Polls only as many ids as were queued at the start of the pass. Ids
                            // added while reconnecting wait for the next pass 1.5 s later, and a
                            // null from poll() is ignored by reconnect.
                            repeat(reconnectionQueueList.size) {
                                reconnect(reconnectionQueueList.poll())
                            }
                        }

                        else -> {
                            logger.d("[WebSocketConnectionManager][reconnectionQueueJob] Waiting for restore network connection for reconnect...")
                        }
                    }
                }
                delay(websocketReconnectDelay)
            }
        }
    }

    private fun addToReconnectionQueue(connectionId: String?) {
        if (connectionId == null) return

        // The contains check keeps each id in the queue at most once, even when onClosing and
        // onClosed both report DISCONNECTED.
        when (reconnectionQueueList.contains(connectionId)) {
            true -> {
                logger.e("[WebSocketConnectionManager][addToReconnectionQueue] Cannot add connection to the queue")
            }

            else -> {
                logger.d("[WebSocketConnectionManager][addToReconnectionQueue] $connectionId")
                reconnectionQueueList.add(connectionId)
            }
        }
    }

    //endregion

    //region Network watcher

    private fun startNetworkWatcher() {
        scope?.launch {
            // collectLatest only copies each reported value into the flag. The reconnection loop
            // reads it on its next pass rather than reacting at once.
            networkMonitor.isConnected.collectLatest {
                logger.d("[WebSocketConnectionManager][NetworkWatcher] Is network available: $it")
                isNetworkAvailable = it
            }
        }
    }

    //endregion

    //endregion

}
