/*
 * Holds the JSON body of a device-info update, with the same fields and keys as
 * RestoreAccountRequest, including the fixed platform.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UpdateDeviceInfoRequest(
    @SerializedName("key") val key: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("appVersion") val appVersion: String
) {
    /**
     * This value is set only here, so every request of this type reports "android".
     */
    @SerializedName("platform")
    private val platform: String = "android"
}
