/*
 * Reads the boolean exists field from a nickname check response.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep class NicknameCheckResponse(
        @SerializedName("exists") val exists: Boolean
)
