/*
 * Gson model holding only the integer read from the id key.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreateMasterSeedResponse(
    @SerializedName("id")
    val id : Int
)
