/*
 * Holds the login, device id and signature for a token request, each written by Gson under its
 * annotated key.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TokenRequest(
    @SerializedName("login") val login: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("signature") val signature: String
)
