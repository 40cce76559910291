/*
 * Callbacks for WebSocket lifecycle events using OkHttp types, each given the socket concerned;
 * onMessage receives the payload as a String.
 */
package com.gallelin.walletcore.txclient

import okhttp3.Response
import okhttp3.WebSocket

interface WebSocketEventListener {
    fun onOpen(webSocket: WebSocket, response: Response)
    fun onMessage(webSocket: WebSocket, data: String)
    fun onClosing(webSocket: WebSocket, code: Int, reason: String)
    fun onClosed(webSocket: WebSocket, code: Int, reason: String)
    fun onFailure(webSocket: WebSocket, triggerCause: Throwable)
}
