/*
 * Pairs a backend and connection id with a url and the addresses to subscribe, holding no live
 * socket.
 */
package com.gallelin.walletcore.txclient.data

import androidx.annotation.Keep

import com.gallelin.walletcore.model.WalletBackend

@Keep
data class WebSocketClientConnection(
    val backend: WalletBackend,
    val connectionId: String,
    val url: String,
    val subscribeAddresses: List<String>
)
