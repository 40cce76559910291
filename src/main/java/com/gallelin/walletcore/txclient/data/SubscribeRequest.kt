/*
 * Models an address-subscription WebSocketRequest made of an id, a method defaulting to
 * "subscribeAddresses", and params wrapping the list of addresses.
 */
package com.gallelin.walletcore.txclient.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.gallelin.walletcore.txclient.WebSocketRequest

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SubscribeRequest(
        @SerializedName("id")
        val id: String,
        override val method: String = "subscribeAddresses",
        @SerializedName("params")
        val params: Params
        ): WebSocketRequest() {

        @Serializable
        @Keep
        data class Params(
                @SerializedName("addresses")
                val addresses: List<String>
        )

        companion object {
                private const val method = "subscribeAddresses"
        }
}
