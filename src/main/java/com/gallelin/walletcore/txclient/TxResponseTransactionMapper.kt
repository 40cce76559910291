package com.gallelin.walletcore.txclient

import com.gallelin.walletcore.txclient.data.NewTxResponse
import com.gallelin.walletcore.txclient.data.TxResponse
import com.gallelin.walletcore.txclient.data.WebSocketConnection

class TxResponseTransactionMapper {

    operator fun invoke(localWebSocket: WebSocketConnection, txResponse: TxResponse): NewTxResponse.NewTransaction? {
        val tx = txResponse.data.tx
        val vin = txResponse.data.tx.vin
        val vout = txResponse.data.tx.vout

        val blockTime = tx.blockTime
        val fees = tx.fees

        // The first output paying a subscribed address gives the amount; with none, the tx is not
        // incoming and is dropped.
        val vout1 = vout.firstOrNull { v -> v.addresses.any { localWebSocket.subscribeAddresses.contains(it) } } ?: return null

        // The sender is read from the first input only; a tx with no inputs yields null.
        val vin1 = vin.firstOrNull() ?: return null
        val vinAddresses = vin1.addresses

        // only incoming tx where we can parse the sender will be accepted
        if (vinAddresses == null || vinAddresses.size != 1) {
            return null
        }

        // we can only parse transactions with one vin address
        val s = vinAddresses.first()

        // Skip transactions sent from one of our own addresses
        if (vinAddresses.any { localWebSocket.subscribeAddresses.contains(it) } ) {
            return null
        }

        // Example: output value 5000 and fees 200 give amount 5000L and fee 200L.
        return NewTxResponse.NewTransaction(
            blockTime,
            fees.toLong(),
            s,
            vout1.value.toLong(),
            tx.txid
        )
    }
}
