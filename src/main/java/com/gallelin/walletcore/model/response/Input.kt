/*
 * Holds an address, optional and required ownership flags and a Long amount, each key named for
 * both Gson and kotlinx.serialization.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Input(
    val address: String,
    @SerialName("ischange")
    @SerializedName("ischange")
    val isChange: Boolean? = null,
    @SerialName("ismine")
    @SerializedName("ismine")
    val isMine: Boolean,
    @SerialName("value")
    @SerializedName("value")
    val value: Long
)
