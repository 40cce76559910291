/*
 * Pairs transaction data with a coin id, declaring the snake_case JSON keys for both
 * kotlinx.serialization and Gson.
 */
package com.gallelin.walletcore.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Content(
    @SerialName("tx_data")
    @SerializedName("tx_data")
    var data: TxData?,
    @SerialName("coin_id")
    @SerializedName("coin_id")
    var backend: String?
)
