/*
 * Models a subscribe reply, an id plus nested Data, readable by Gson or kotlinx.serialization.
 */
package com.gallelin.walletcore.txclient.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubscribeResponse(
    @SerializedName("data") val data: Data,
    @SerializedName("id") val id: String
) {
    /**
     * subscribed stays null when the reply omits it.
     */
    @Keep
    @Serializable
    data class Data(
        @SerializedName("subscribed") val subscribed: Boolean? = null,
    )
}
