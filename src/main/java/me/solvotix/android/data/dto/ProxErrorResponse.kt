package me.solvotix.android.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Error body parsed by Gson; its field value may be absent or null.
 */
@Keep class ProxErrorResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("field") val field: String?
)
