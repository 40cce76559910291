/*
 * Holds a nullable String-to-Long map under the JSON key fee_for_n_blocks, with the same key
 * mapped for Gson and for kotlinx.serialization.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EstimatedFeeResponse(
    @SerializedName("fee_for_n_blocks")  @SerialName("fee_for_n_blocks") val feeForNBlocks: Map<String, Long>? = emptyMap()
)
