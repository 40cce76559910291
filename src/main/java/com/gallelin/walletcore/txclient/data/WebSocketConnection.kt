/*
 * Ties an OkHttp WebSocket to its backend, url, addresses and a Status, and a status change needs
 * copy().
 */
package com.gallelin.walletcore.txclient.data

import androidx.annotation.Keep

import com.gallelin.walletcore.model.WalletBackend

import okhttp3.WebSocket

@Keep
data class WebSocketConnection(
    val backend: WalletBackend,
    val url: String,
    val status: Status,
    val webSocket: WebSocket,
    val subscribeAddresses: List<String>
) {
    /**
     * One enum covers both the connection stages and the subscription stages.
     */
    enum class Status {
        CONNECTING, CONNECTED, DISCONNECTED, FAILED,
        RESUBSCRIBE, SUBSCRIBED, SUBSCRIBE_ERROR
    }
}
