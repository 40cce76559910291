/*
 * Single-method callback for received transaction responses, so callers can pass a lambda.
 */
package com.gallelin.walletcore.txclient

import com.gallelin.walletcore.txclient.data.NewTxResponse

fun interface WebSocketTxResponseListener {
    fun onTxResponseReceived(response: NewTxResponse)
}
