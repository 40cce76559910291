/*
 * Describes a sent transaction decoded from JSON; both Gson and kotlinx.serialization can read it,
 * since the two annotation sets map the same keys.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SentTransaction(
    @SerializedName("crypto_amount")
    @SerialName("crypto_amount")
    val amountSatoshi: Long,
    @SerializedName("transaction_fee")
    @SerialName("transaction_fee")
    val transactionFee: Long,
    val date: String,
    val id: String,
    @SerializedName("outputs")
    val outputs: List<Output>,
    @SerializedName("inputs")
    val inputs: List<Input>,
    val timestamp: Long,
    val unconfirmed : Boolean
)
