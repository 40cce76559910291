/*
 * Gson body for account creation; besides the six constructor fields it always sends platform as
 * "android".
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep class CreateAccountRequest(
        @SerializedName("login") val login: String,
        @SerializedName("key") val key: String,
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("signature") val signature: String,
        @SerializedName("locale") val locale: String,
        @SerializedName("appVersion") val appVersion: String
) {
    /**
     * Private and fixed, yet Gson still serializes it.
     */
    @SerializedName("platform")
    private val platform = "android"
}
