/*
 * Maps snake_case JSON keys onto Kotlin fields for Gson.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null.
 */
@Keep
data class Source(
    @SerializedName("output_index")
    val outputIndex: Long?,
    @SerializedName("script")
    val script: String?,
    @SerializedName("sequence")
    val sequence: Long?,
    @SerializedName("source_tx_hash")
    val sourceTxHash: String?,
    @SerializedName("value")
    val value: Long?
)
