/*
 * Gson model that maps the JSON key WAPI to a WapiListResponse inside EndpointResponse.
 */
package me.solvotix.android.data.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BTCConfig(
    @SerializedName("WAPI") val wapi: WapiListResponse,
)
