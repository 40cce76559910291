/*
 * Holds the JSON body of an account-restore request; Gson writes each field under the key named in
 * its annotation.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RestoreAccountRequest(
    @SerializedName("key") val key: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("appVersion") val appVersion: String
) {
    /**
     * This is not a constructor parameter, so callers cannot set it, and Gson still writes it as
     * "android".
     */
    @SerializedName("platform")
    private val platform: String = "android"
}
