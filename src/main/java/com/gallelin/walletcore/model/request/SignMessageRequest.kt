/*
 * Message to sign with one of an account's addresses, sent under the keys account, signing_address
 * and message.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SignMessageRequest(
    val account: Int,
    @SerializedName("signing_address") val signingAddress: String,
    val message: String,
)
