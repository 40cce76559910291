/*
 * Holds four string fields that Gson writes and reads under snake_case JSON keys, such as
 * mena_address for menaAddress.
 */
package me.solvotix.android.data.dto.distribution

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
@Keep
data class RegisterRequest(
    @SerializedName("address") val address: String,
    @SerializedName("mena_address") val menaAddress: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("username") val username: String
)
