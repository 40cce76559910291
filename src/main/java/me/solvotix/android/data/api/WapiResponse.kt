/*
 * Gson-mapped endpoint entry: a URL and its certificate SHA-1 fingerprint.
 */
package me.solvotix.android.data.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WapiResponse(
        val url: String,
        @SerializedName("cert-sha1")
        val sha: String
) {

}
