/*
 * Sends a notification token under notificationToken, plus a fixed android platform.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep class PostFirebaseTokenRequest(
        @SerializedName("notificationToken") val token: String
) {
    @SerializedName("platform")
    private val platform = "android"
}
