/*
 * Gson fills a message plus a nullable backend read from backend_prefix.
 */
package com.gallelin.walletcore.model.response

import com.google.gson.annotations.SerializedName

data class InitDbResponse(
    val message: String,
    @SerializedName("backend_prefix")
    val backend: String?
)
