/*
 * Wraps a list of entries, each pairing two usernames with an id and a creation time.
 */
package me.solvotix.android.data.dto.distribution

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProxxingsResponse(val proxxings: List<LannerexResponse>) {
    /**
     * createdAt is read from the key created_at and stays an unparsed String.
     */
    @Keep
    data class LannerexResponse(
        val username1: String,
        val username2: String,

        @SerializedName("created_at")
        val createdAt: String,
        val id: Long
    )
}
