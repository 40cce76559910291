/*
 * Send request that reuses a fee calculation: a whole CalculateTransactionFeeResponse is nested
 * under selection_data, next to the account and a dry_run flag.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.gallelin.walletcore.model.response.CalculateTransactionFeeResponse

@Keep
class SendFundPreparedRequest(
        @SerializedName("account")      val accountId: Int,
        @SerializedName("selection_data") val selectionData: CalculateTransactionFeeResponse,
        @SerializedName("dry_run")      val dryRun: Boolean
)
