package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The session token issued for a signed login.
 */
@Keep class TokenResponse(
        @SerializedName("token") val token: String
)
