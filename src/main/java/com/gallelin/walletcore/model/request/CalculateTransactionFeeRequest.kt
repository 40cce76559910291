/*
 * Fee-estimate input holding the account, destination, amount, change address and fee rate; Gson
 * writes the last two under change_addr and fee_sat_kb.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CalculateTransactionFeeRequest(
    val account: Int,
    val to: String,
    val amount: Long,
    @SerializedName("change_addr") val changeAddress: String,
    @SerializedName("fee_sat_kb") val feeSatoshiKb: Long)
