/*
 * Reports a spendable amount with its fee, plus an optional code string.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

@Keep
data class GetSpendableAmountResponse(
    val code: String? = "",
    val amount: Long,
    val fee: Long
)
