/*
 * Receives each NewTxResponse result through one callback method.
 */
package com.gallelin.walletcore.txclient

import com.gallelin.walletcore.txclient.data.NewTxResponse

interface WalletTransactionListener {
    fun onTxResponseReceived(result: NewTxResponse)
}
