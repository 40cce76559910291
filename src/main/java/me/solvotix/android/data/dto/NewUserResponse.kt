/*
 * Gson maps the login, key and status JSON fields of a response.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep class NewUserResponse(
        @SerializedName("login") val login: String,
        @SerializedName("key") val key: String,
        @SerializedName("status") val status: String
)
