/*
 * Holds GPS coordinates and a timestamp for a companion username and device id; companionUsername
 * is serialized under the key companion_username.
 */
package me.solvotix.android.data.dto.distribution

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeoDataRequest(
    @SerializedName("companion_username") val companionUsername: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("gpsCoords") val gpsCoords: String,
    @SerializedName("timestamp") val timestamp: Long,
)
