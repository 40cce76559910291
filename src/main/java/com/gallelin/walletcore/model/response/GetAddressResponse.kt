/*
 * Holds an address lookup result, all fields being nullable strings that default to empty.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The extended public key sits beside the plain one, and code is an optional status string.
 */
@Keep
data class GetAddressResponse(
    val address: String? = "",
    val script: String? = "",
    @SerializedName("public_key") val publicKey: String? = "",
    @SerializedName("extended_public_key") val extendedPublicKey: String? = "",
    val code: String? = ""
)
