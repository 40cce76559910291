/*
 * Gson model that reads the object under the JSON key BTC-testnet as a BTCConfig.
 */
package me.solvotix.android.data.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EndpointResponse(
    @SerializedName("BTC-testnet") val testNet: BTCConfig
)
