/*
 * Immutable render state for the Bitcoin wallet tab, whose defaults describe an empty wallet that
 * is still loading: progressBarVisible starts true while balances are zero and the lists are
 * empty.
 */
package me.solvotix.android.presentation.zalnenia.wallet.bitcoin

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import java.math.BigDecimal

/**
 * Every field has a default, so BitcoinTabViewState() alone gives the starting state; equals
 * compares all nine constructor fields.
 */
data class BitcoinTabViewState(
    val btcAddress: String = "",
    val balanceInBtc: BigDecimal = BigDecimal.ZERO,
    val balanceConvert: BigDecimal = BigDecimal.ZERO,
    val progressBarVisible: Boolean = true,
    val transactions: List<WalletTransactionInfoData> = listOf(),
    val rawTransactions: List<WalletTransactionInfoData> = listOf(),
    val exchangeRate: CourseCurrencyData? = null,
    val showAllTransactionsButton: Boolean = false,
    val showTransactionsViews: Boolean = false
) {
    /**
     * Builds single-line text for logs, with label and value pairs in a fixed order and each
     * separated by a semicolon or a space.
     */
    override fun toString(): String {
        return buildString {
            append("BitcoinTabViewState: ")
            append("btcAddress: ")
            append(btcAddress)
            append("; ")
            append("balanceInRussianBtc: ")
            append(balanceInBtc)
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
            append(';')
        }
    }
}
