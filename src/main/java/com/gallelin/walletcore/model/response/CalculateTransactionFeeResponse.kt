/*
 * Gson model of a fee calculation result, covering amounts, fee rates, change output details and
 * the Source entries spent.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys absent from the JSON leave nulls instead of failing; the 0
 * default for additionalFeeValue applies only to Kotlin callers of the constructor.
 */
@Keep
data class CalculateTransactionFeeResponse(
    @SerializedName("amount")
    val amount: Long?,
    @SerializedName("available_amount")
    val availableAmount: Long?,
    @SerializedName("change")
    val change: Long?,
    @SerializedName("change_address")
    val changeAddress: String?,
    @SerializedName("fee")
    val fee: Long?,
    @SerializedName("additional_fee_value")
    val additionalFeeValue: Long? = 0,
    @SerializedName("fee_satoshi_per_kb")
    val feeSatoshiPerKb: Long?,
    @SerializedName("use_max_amount")
    val useMaxAmount: Boolean?,
    @SerializedName("change_address_index")
    val changeAddressIndex: Int?,
    @SerializedName("receiving_address")
    val receivingAddress: String?,
    @SerializedName("sources")
    val sources: List<Source>?,
)
