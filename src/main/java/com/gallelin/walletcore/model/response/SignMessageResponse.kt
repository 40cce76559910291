/*
 * Holds a public key and a signature, both as strings.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

@Keep
data class SignMessageResponse(val publicKey: String, val signature: String)
