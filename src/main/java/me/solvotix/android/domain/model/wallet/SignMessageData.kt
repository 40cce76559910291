/*
 * This is not a data class, so equality is by identity. Both fields are nullable and default to
 * empty strings.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
class SignMessageData(
    val signedMessage: String? = "",
    val publicKey: String? = ""
)
