/*
 * Pairs the WalletBackend a new transaction belongs to with that transaction's block time, fee,
 * address, value and txid.
 */
package com.gallelin.walletcore.txclient.data

import androidx.annotation.Keep

import com.gallelin.walletcore.model.WalletBackend

@Keep
data class NewTxResponse (
        val backend: WalletBackend,
    val transaction: NewTransaction
    ) {

    @Keep
    data class NewTransaction (
        val blockTime: Long,
        val fee: Long,
        val address: String,
        val value: Long,
        val txid: String
        )
}
