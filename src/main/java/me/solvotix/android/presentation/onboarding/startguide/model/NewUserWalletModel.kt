/*
 * Holds a Base64 client public key and a signed message, both as strings.
 */
package me.solvotix.android.presentation.onboarding.startguide.model

class NewUserWalletModel(
    val clientBase64PubKey:String,
    val signedMessage:String
)
