/*
 * Holds a fee estimate as fee, target sum and additional fee in Long units, together with the raw
 * CalculateTransactionFeeResponse.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

import com.gallelin.walletcore.model.response.CalculateTransactionFeeResponse

@Keep
data class EstimateTransactionData(
    val fee: Long,
    val targetSum: Long,
    val additionalFee: Long,
    val rawObject: CalculateTransactionFeeResponse
)
