/*
 * Holds backend settings read from snake_case JSON keys.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BackendInfoResponse(
    @SerializedName("notification_port")
    val notificationPort : Int,
    @SerializedName("minimal_amount")
    val minimalAmount : Int,
    @SerializedName("wapi_endpoints")
    val wapiEndpoints : List<String>
)
