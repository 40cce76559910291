/*
 * Gson model of an address with its value and ownership flags; only isChange is nullable.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Address(
    val address: String,
    @SerializedName("ischange")
    val isChange: Boolean? = null,
    @SerializedName("ismine")
    val isMine: Boolean,
    @SerializedName("value")
    val value: Long
)
