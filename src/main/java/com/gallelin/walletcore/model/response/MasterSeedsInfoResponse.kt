/*
 * Gson reads a master_seeds array of label and id pairs into nested MasterSeed objects.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MasterSeedsInfoResponse(
    @SerializedName("master_seeds")
    val masterSeeds: List<MasterSeed>? = listOf()
) {
    @Keep
    data class MasterSeed(
        val label: String,
        val id: Int,
    )
}
