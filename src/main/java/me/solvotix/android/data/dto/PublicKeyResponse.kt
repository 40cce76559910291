package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The backend's public key.
 */
@Keep class PublicKeyResponse(
        @SerializedName("key") val key: String
)
