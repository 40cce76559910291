/*
 * Nested serializable data classes model a JSON response that carries one transaction, with its
 * inputs and outputs, for one address; the @Keep marks stop code shrinking from removing them.
 */
package com.gallelin.walletcore.txclient.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TxResponse(
    val data: Data,
    val id: String
) {
    @Keep
    @Serializable
    data class Data(
        val address: String,
        val tx: Tx
    ) {
        /**
         * Amounts such as fees, value and valueIn are kept as strings.
         */
        @Keep
        @Serializable
        data class Tx(
            val blockHeight: Int,
            val blockTime: Long,
            val confirmations: Int,
            val fees: String,
            val hex: String,
            val lockTime: Int,
            val txid: String,
            val value: String,
            val valueIn: String,
            val version: Int,
            val vin: List<Vin>,
            val vout: List<Vout>
        ) {
            @Keep
            @Serializable
            data class Vin(
                val addresses: List<String>?,
                val txid: String,
                val value: String
            )

            @Serializable
            @Keep
            data class Vout(
                val addresses: List<String>,
                val value: String
            )
        }
    }
}
