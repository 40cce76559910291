/*
 * Parses a socket message whose JSON key t becomes command, with an optional uuid and its content.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetTransactionsSocketResponse(
    @SerializedName("t") val command: String,
    val uuid: String? = "",
    val content: Content
) {

    /**
     * Pairs an error flag with transactions, which default to an empty list when the constructor
     * builds them.
     */
    @Keep
    data class Content(
        val error: Boolean,
        val transactions: List<WalletTransactionInfoResponse.Transaction> = listOf()
    )
}
