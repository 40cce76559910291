/*
 * Bundles a wallet address with its account info, minimum and fee figures, transactions and
 * spendable amount. Every field has a default, so a holder can be built with no arguments.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AccountInfoHolder(
    val address: String = "",
    val accountInfo: WalletAccountInfoData? = null,
    val minimalAmount: Int = 0,
    val minerFee: Int = 0,
    val transactionsData: TransactionsData = TransactionsData(),
    val estimatedFeeData: EstimatedFeeData? = null,
    val spendableAmount: BigDecimal? = null
) {
    /**
     * Logs only the size of the transaction list, not the transactions themselves.
     */
    override fun toString(): String = "AccountInfoHolder: " +
            "address: $address, " +
            "minimalAmount: $minimalAmount, " +
            "minerFee: $minerFee; " +
            "transactions: ${transactionsData.transactions.size}; " +
            "spendableAmount: $spendableAmount; " +
            "accountInfo: label: ${accountInfo?.label}; " +
            "balance: ${accountInfo?.balance}"
}
