/*
 * Holds everything the CNBTC wallet tab renders, as an immutable value whose defaults describe an
 * empty wallet: no address, zero balances, no transactions and every optional view hidden.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belvoto

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import java.math.BigDecimal

/**
 * equals compares all ten constructor fields; the fragment renders transactions, not
 * rawTransactions, and exchangeRate is null by default.
 */
data class BelvoToTabViewState(
    val btcAddress: String = "",
    val balanceInChineseBtc: BigDecimal = BigDecimal.ZERO,
    val balanceConvert: BigDecimal = BigDecimal.ZERO,
    val rawTransactions: List<WalletTransactionInfoData> = listOf(),
    val transactions: List<WalletTransactionInfoData> = listOf(),
    val exchangeRate: CourseCurrencyData? = null,
    val showAllTransactionsButton: Boolean = false,
    val showTransactionsViews: Boolean = false,
    val distributionBannerVisible: Boolean = false,
    val blockDistributionSoonVisible: Boolean = false
) {
    /**
     * Builds single-line text for logging, with label and value pairs in a fixed order.
     */
    override fun toString(): String {
        return buildString {
            append("JaltaTraTabViewState: ")
            append("btcAddress: ")
            append(btcAddress)
            append("; ")
            append("balanceInRussianBtc: ")
            append(balanceInChineseBtc)
            append("; ")
            append("balanceConvert: ")
            append(balanceConvert)
            append(' ')
            append("rawTransactions: ")
            append(rawTransactions)
            append("; ")
            append("transactions: ")
            append(transactions)
            append("; ")
            append("exchangeRate: ")
            append(exchangeRate)
            append(';')
            append("exchangeRate: ")
            append(exchangeRate)
            append("; ")
            append("showAllTransactionsButton: ")
            append(showAllTransactionsButton)
            append("; ")
            append("showTransactionsViews: ")
            append(showTransactionsViews)
            append("; ")
            append("distributionBannerVisible: ")
            append(distributionBannerVisible)
        }
    }
}
