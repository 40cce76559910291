/*
 * Holds one nullable hex string, which Gson reads from the JSON key tx_hex.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EstimateFeeResponse(
	@SerializedName("tx_hex") val txHex: String? = ""
)
