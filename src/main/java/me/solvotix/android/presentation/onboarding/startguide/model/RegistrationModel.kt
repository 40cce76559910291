/*
 * Registration values as strings: nickname, client and signed server keys, locale and app version.
 */
package me.solvotix.android.presentation.onboarding.startguide.model

class RegistrationModel(
    val nickname: String,
    val clientPbKey: String,
    val serverPbKeySigned: String,
    val locale: String,
    val appVersion: String
)
