/*
 * Maps a balance response; the JSON key airdrop_proxxings is read into totalProxxingsNeed, while
 * proxxings keeps its own name.
 */
package me.solvotix.android.data.dto.distribution

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LannerexBalanceResponse(
    @SerializedName("proxxings") val proxxings: Int,
    @SerializedName("airdrop_proxxings") val totalProxxingsNeed: Int
)
