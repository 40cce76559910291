/*
 * Immutable snapshot of a pending send: the send-all amount, miner and additional fees in crypto
 * and fiat, and the raw fee response, defaulting to zero or null.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import com.gallelin.walletcore.model.response.CalculateTransactionFeeResponse

import java.math.BigDecimal

data class CurrentTransactionState(
    val sendAllAmount: BigDecimal = BigDecimal(0.0),

    val minerFeeCrypto: BigDecimal = BigDecimal(0.0),
    val minerFeeFiat: BigDecimal = BigDecimal(0.0),

    val additionalFeeCrypto: BigDecimal = BigDecimal(0.0),
    val additionalFeeFiat: BigDecimal = BigDecimal(0.0),

    val rawTxJson: CalculateTransactionFeeResponse? = null
)
