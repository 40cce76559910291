/*
 * Holds one page of wallet transactions decoded from JSON, with each transaction's per-address
 * inputs and outputs. Paired annotations map snake_case keys for both kotlinx.serialization and
 * Gson, and @Keep keeps the classes intact under code shrinking.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, a missing key takes its default, so an empty object decodes as page
 * 1 of 1 with no transactions.
 */
@Serializable
@Keep
data class WalletTransactionInfoResponse(
    val page: Int? = 1,
    @SerialName("pages_count")
    @SerializedName("pages_count")
    val pagesCount: Int? = 1,
    @SerialName("transactions_count")
    @SerializedName("transactions_count")
    val transactionsCount: Int? = 0,
    val transactions: List<Transaction>? = emptyList(),
    val id: String? = "",
) {
    /**
     * No field has a default, so kotlinx.serialization rejects a transaction missing any key.
     */
    @Serializable
    @Keep
    data class Transaction(
        @SerialName("crypto_amount")
        @SerializedName("crypto_amount")
        val amountSatoshi: Long,
        @SerialName("transaction_fee")
        @SerializedName("transaction_fee")
        val transactionFee: Long,
        val date: String,
        val id: String,
        @SerialName("addresses")
        @SerializedName("addresses")
        val addresses: List<TransactionAddress>,
        val timestamp: Long,
        val unconfirmed: Boolean,
    )

    /**
     * One row per address, flagged by is_input as an input or an output.
     */
    @Serializable
    @Keep
    data class TransactionAddress(
        val address: String,
        @SerialName("is_input")
        @SerializedName("is_input")
        val isInput: Boolean,
        val owned: Boolean,
        val value: Long,
    )
}
