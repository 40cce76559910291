/*
 * Holds an address with its script, public key and extended public key.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class GetAddressData(
    val address: String,
    val script: String,
    val publicKey: String,
    val extendedPublicKey: String
)
