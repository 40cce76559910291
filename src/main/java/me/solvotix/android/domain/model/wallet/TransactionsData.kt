/*
 * Wallet transaction list with count and page totals; every field has a default, so a no-argument
 * instance is an empty result.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class TransactionsData(

    val transactions: List<WalletTransactionInfoData> = emptyList(),

    val totalCount: Int = 0,
    val loadPages: Int = 0,
    val totalPages: Int = 0,
)
