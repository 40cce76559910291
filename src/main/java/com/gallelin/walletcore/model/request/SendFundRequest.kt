/*
 * Direct send input with every property mapped to an explicit key: account, to, amount,
 * fee_sat_kb, dry_run and change_addr. It carries the raw destination and amount rather than an
 * earlier fee result.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SendFundRequest(
        @SerializedName("account")      val accountIndex: Int,
        @SerializedName("to")           val receivingAddress: String,
        @SerializedName("amount")       val amount: Long,
        @SerializedName("fee_sat_kb")   val feeKb: Long,
        @SerializedName("dry_run")      val dryRun: Boolean,
        @SerializedName("change_addr")  val changeAddress: String
)
