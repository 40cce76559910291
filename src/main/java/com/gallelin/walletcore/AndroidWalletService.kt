/*
 * Connects Kotlin callers to a native wallet core, reached through WalletProxyService, and to a
 * socket client for transaction updates. After onCreate, an IO coroutine polls messagesFromCore
 * every 100 ms and decodes each JSON array. It re-encodes each entry, uses it to resume a pending
 * request, and then passes it to every registered listener. When sendMessageToBackEnd makes an
 * async call and waits for the result, it suspends on a continuation keyed by result_uuid. The
 * poll loop either resumes that continuation or, if the response arrives first, stores it in
 * responseMap. Both maps are changed only while holding the lock on requestsMap, and no text
 * containing a sensitive word is logged.
 */
package com.gallelin.walletcore

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gallelin.walletcore.model.CommandHolder
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.txclient.NetworkMonitor
import com.gallelin.walletcore.txclient.WalletTransactionListener
import com.gallelin.walletcore.txclient.WebSocketClient
import com.gallelin.walletcore.txclient.WebSocketClientImpl
import com.gallelin.walletcore.txclient.data.WebSocketClientConnection
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

private const val MAX_LENGTH = 1000
/**
 * Keeps at most 1000 characters and adds "..." only when text was cut; a 1500-character string
 * becomes its first 1000 characters plus "...", and a 1000-character string is returned as is.
 */
fun String.ellipsize() = take(MAX_LENGTH) + if (length > MAX_LENGTH) "..." else ""

/**
 * The default arguments apply !! to the getInstance results, so construction throws
 * NullPointerException if either call returns null.
 */
class AndroidWalletService(
    private val logger: WalletLogger,
    private val networkMonitor: NetworkMonitor,
    private val walletProxyService: WalletProxyService = WalletProxyService.getInstance()!!,
    private val webSocketClient: WebSocketClient = WebSocketClientImpl.getInstance()!!
) {

    /**
     * Only onCreate assigns this, so onDestroy must check isInitialized before using it.
     */
    private lateinit var coroutineScope: CoroutineScope

    private var walletTransactionListener: WalletTransactionListener? = null

    /**
     * Holds callers suspended in sendMessageToBackEnd, keyed by the result UUID they wait for.
     */
    private var requestsMap = ConcurrentHashMap<String, CommandHolder>()
    /**
     * Holds completed responses that arrived before their caller registered in requestsMap, keyed
     * by request_uuid.
     */
    private var responseMap = ConcurrentHashMap<String, String>()

    private var coreQueueJob: Job? = null

    private val sensitiveWords = listOf("mnemonic", "backend_info", "create_account", "master_seed", "signature", "init_db")

    /**
     * This is a case-sensitive substring test, so text containing "mnemonic" anywhere counts as
     * sensitive; null text never does.
     */
    private fun checkMessageForSensitiveData(messages: String?): Boolean = sensitiveWords.any {
        messages?.contains(it) ?: false
    }

    private val json = Json { ignoreUnknownKeys = true }

    private fun handleDeferredResponse(line: String?) {
        val isSensitiveData = checkMessageForSensitiveData(line)
        if (!isSensitiveData)
            logger.d("Received message from C++ backend: ${line?.ellipsize()} LOG_WALLET")
        synchronized<Unit>(requestsMap) {
            // A line matches the first pending UUID found anywhere inside it; if several UUIDs
            // appear, the one picked depends on the map's iteration order.
            val requestUUID = requestsMap.keys.firstOrNull{ line?.contains(it)?:false } // handle deferred results
            if (requestUUID != null) {
                val command = requestsMap[requestUUID]

                // The entry is removed only after resume succeeds; an IllegalStateException from
                // resume is printed so the poll loop keeps going.
                try {
                    command?.let {
                        it.continuation.resume(line!!)
                        requestsMap.remove(requestUUID)
                    }
                } catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
            } else {
                // Unmatched lines are stored only when complete and carrying a request_uuid, so a
                // later sendMessageToBackEnd can collect them; a null line throws here and is
                // caught by the poll loop.
                val response = json.decodeFromString(WalletResponseDeserializer, line!!)
                if (response.complete) {
                    response.request_uuid?.let {
                        responseMap[it] = line
                    }
                }
            }
        }
    }

    private fun initWebSocketClient() {
        // The listener is read each time a response arrives, so replacing or removing it affects
        // later responses.
        webSocketClient.init(logger, networkMonitor) { txResponse ->
            walletTransactionListener?.onTxResponseReceived(txResponse)
        }
    }

    private val listeners = ArrayList<WalletResponseListener>()

    fun addWalletMessageListener(walletCoreInternalListener: WalletResponseListener) = listeners.add(walletCoreInternalListener)

    fun addWalletTransactionListener(walletTransactionListener: WalletTransactionListener) {
        // Only one listener is kept; a second call replaces the first.
        this.walletTransactionListener = walletTransactionListener
    }

    fun connectAllToTxUpdates(webSocketClientConnections: List<WebSocketClientConnection>) {
        webSocketClient.connectAll(webSocketClientConnections)
    }

    fun connectToTxUpdates(webSocketClientConnection: WebSocketClientConnection) {
        webSocketClient.connect(webSocketClientConnection)
    }

    fun hasWord(wordExp: String?) = walletProxyService.hasWord(wordExp)

    fun onCreate() {
        logger.d("onCreate()")

        coroutineScope = CoroutineScope(Dispatchers.IO)

        coreQueueJob = coroutineScope.launch {
            while (isActive) {
                try {
                    // A null reply counts as an empty batch, and an empty batch only waits and
                    // polls again.
                    val message = walletProxyService.messagesFromCore ?: EMPTY_JSON_ARRAY
                    if (message == EMPTY_JSON_ARRAY) {
                        delay(FETCH_DELAY)
                        continue
                    }
                    if (!checkMessageForSensitiveData(message)) logger.d("messagez: -> ${message.ellipsize()}")
                    val parsedList = json.decodeFromString(ListSerializer(WalletResponseDeserializer), message)
                    for (e in parsedList) {
                        // The entry is re-encoded with the same serializer, and because
                        // ignoreUnknownKeys is set, any key the deserializer skipped is missing
                        // from the matched text.
                        val str = json.encodeToString(WalletResponseDeserializer, e)
                        if (!checkMessageForSensitiveData(str)) logger.d("parsedList to c++ : ${str.ellipsize()}")
                        // Pending requests are resumed before the listeners receive the entry.
                        handleDeferredResponse(str)
                        for (l in listeners) {
                            l.onWalletResponseReceived(e)
                        }
                    }  // End handling message
                } catch (e: Throwable) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                // The loop also waits after a processed batch, so it handles at most one batch
                // every 100 ms.
                delay(FETCH_DELAY)
            }
        }
    }

    fun onDestroy() {
        logger.d("onDestroy()")
        // Calling this before onCreate does nothing; cancelling stops the poll loop at its next
        // delay or isActive check.
        if (this::coroutineScope.isInitialized) {
            try {
                coroutineScope.cancel()
            } catch (e: Throwable) {}
        }
    }

    fun removeWalletMessageListener(walletCoreInternalListener: WalletResponseListener): Boolean = listeners.remove(walletCoreInternalListener)

    fun removeWalletTransactionListener() {
        walletTransactionListener = null
    }

    /**
     * Returns the proxy's immediate reply unless both async and waitForResult are set. For
     * example, an immediate reply with result_uuid "abc" suspends the caller until the poll loop
     * sees a line containing "abc"; if result_uuid is missing, the immediate reply is returned.
     */
    suspend fun sendMessageToBackEnd(cmd: String, params: String?, async: Boolean = false, waitForResult: Boolean = false): String {
        val sensitive = checkMessageForSensitiveData(params)
        if (!sensitive)
            logger.d("sendMessageToBackEnd...request...() command: $cmd; params: $params; async: $async; needWaitForResult: $waitForResult LOG_WALLET")
        var res = walletProxyService.sendMessage(cmd, params, async)
        if (async && waitForResult) {
            val requestUUID = (json.decodeFromString(
                WalletResponseDeserializer,
                res
            )).result_uuid ?: ""
            if (!sensitive)
                logger.d("sendMessageToBackEnd...requestUUID = $requestUUID)")
            // The check and the registration happen under the same lock used by
            // handleDeferredResponse, so a response that arrives between sendMessage and this
            // point is found in responseMap and not lost.
            res = if (requestUUID.isEmpty()) res else suspendCoroutine { continuation -> synchronized(requestsMap) {
                if (responseMap.containsKey(requestUUID)) {
                    val response = responseMap[requestUUID]
                    responseMap.remove(requestUUID)
                    continuation.resume(response ?:throw IllegalStateException("Null response from core"))
                } else {
                    requestsMap[requestUUID] = CommandHolder(cmd, continuation)
                }
            } }
        }
        // The response is logged only when neither the params nor the response contain a sensitive
        // word.
        if (!sensitive && !checkMessageForSensitiveData(res))
            logger.d("sendMessageToBackEnd...response...() ${res.ellipsize()} command: $cmd; params: $params; async: $async; needWaitForResult: $waitForResult LOG_WALLET")
        return res
    }

    fun signMessage(passphrase: String, mnemonic: String, messageToSign: String, verifyMessage: Boolean): Array<String>? =
        walletProxyService.signMessage(passphrase, mnemonic, messageToSign, verifyMessage)

    fun startWalletCore() {
        walletProxyService.startWalletCore()
        // The socket client is initialised after the core starts, and it is initialised again on
        // each start.
        initWebSocketClient()
    }

    fun stopWalletCore() = walletProxyService.stopWalletCore()

    fun syncReceiveAddresses(backend: WalletBackend, receiveAddresses: List<String>) =
        webSocketClient.syncReceiveAddresses(backend, receiveAddresses)

    fun wordSuggestions(part: String): List<String> = walletProxyService.wordSuggestions(part)

    companion object {

        // This is the poll interval in milliseconds.
        private const val FETCH_DELAY = 100L
        private const val EMPTY_JSON_ARRAY = "[]"
    }

}
