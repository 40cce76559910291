/*
 * A single callback that takes a BasicWalletResponse, whose subtype WalletResponseDeserializer
 * chooses by method.
 */
package com.gallelin.walletcore

interface WalletResponseListener {

    fun onWalletResponseReceived(response: BasicWalletResponse)
}
