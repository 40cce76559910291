/*
 * Unwraps the top-level JSON key r into an ExchangeList of rates.
 */
package me.solvotix.android.data.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ExchangeResponse(
    @SerializedName("r")
    val response: ExchangeList
)
