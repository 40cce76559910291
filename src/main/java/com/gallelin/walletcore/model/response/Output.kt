/*
 * Mirrors Input without the change flag, using the same JSON keys for Gson and
 * kotlinx.serialization.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Output(
    val address: String,
    @SerialName("ismine")
    @SerializedName("ismine")
    val isMine: Boolean,
    @SerialName("value")
    @SerializedName("value")
    val value: Long
)
