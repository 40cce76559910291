/*
 * Holds an account index and a fee rate, which Gson serializes as account and fee_sat_kb.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class GetSpendableAmountRequest(
    val account: Int,
    @SerializedName("fee_sat_kb") val feeSatoshiKb: Long
)
