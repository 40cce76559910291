package com.gallelin.walletcore.txclient

import com.gallelin.walletcore.WalletLogger
import okhttp3.Response
import okhttp3.WebSocket

/**
 * Hands OkHttp's websocket callbacks to a WebSocketEventListener; text messages only.
 */
class WebSocketListener(
    private val logger: WalletLogger,
    private val events: WebSocketEventListener
) : okhttp3.WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) = events.onOpen(webSocket, response)

    override fun onMessage(webSocket: WebSocket, text: String) = events.onMessage(webSocket, text)

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = events.onClosing(webSocket, code, reason)

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = events.onClosed(webSocket, code, reason)

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        logger.e(t)
        events.onFailure(webSocket, t)
    }
}
