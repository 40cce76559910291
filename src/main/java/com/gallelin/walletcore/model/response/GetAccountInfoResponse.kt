/*
 * Models an account-info response: a nullable nested Account plus a code string, with snake_case
 * JSON keys mapped through @SerializedName.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GetAccountInfoResponse(
    val account: Account? = null,
    val code: String? = ""
) {

    /**
     * Both balances are nullable Longs defaulting to 0. Building one in Kotlin requires publicKey
     * and label, which have no defaults.
     */
    @Keep
    data class Account(
        @SerializedName("balance_satoshi") val balanceSatoshi: Long? = 0L,
        @SerializedName("balance_satoshi_unconfirmed") val balanceSatoshiUnconfirmed: Long? = 0L,
        @SerializedName("public_key") val publicKey: String,
        val label: String,
        @SerializedName("receive_addresses") val receiveAddresses: List<String> = emptyList(),
    )
}
