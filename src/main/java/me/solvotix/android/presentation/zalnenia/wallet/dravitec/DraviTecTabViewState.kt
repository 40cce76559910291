/*
 * Holds everything the wallet tab renders as one immutable snapshot; the fragment reads
 * btcAddress, both balances, transactions, exchangeRate and distributionBannerVisible. The
 * defaults describe the state before data arrives: a blank address, which the fragment shows as a
 * spinner, zero balances and no transactions.
 */
package me.solvotix.android.presentation.zalnenia.wallet.dravitec

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import java.math.BigDecimal

data class DraviTecTabViewState(
    val btcAddress: String = "",
    val balanceInMenaBtc: BigDecimal = BigDecimal(0),
    val balanceConvert: BigDecimal = BigDecimal(0),
    val rawTransactions: List<WalletTransactionInfoData> = emptyList(),
    val transactions: List<WalletTransactionInfoData> = emptyList(),
    val exchangeRate: CourseCurrencyData? = null,
    val showAllTransactionsButton: Boolean = false,
    val showTransactionsViews: Boolean = false,
    val distributionBannerVisible: Boolean = false
) {
    /**
     * Builds a one-line debug string by appending a fixed label before each property's value; list
     * and rate fields appear through their own toString.
     */
    override fun toString(): String =
        StringBuilder().apply {
            append("DraviTecTabViewState: btcAddress: ")
            append(btcAddress)
            append("; balanceInRussianBtc: ")
            append(balanceInMenaBtc)
            append("; balanceConvert: ")
            append(balanceConvert)
            append(" rawTransactions: ")
            append(rawTransactions)
            append("; transactions: ")
            append(transactions)
            append("; exchangeRate: ")
            append(exchangeRate)
            append(";exchangeRate: ")
            append(exchangeRate)
            append("; showAllTransactionsButton: ")
            append(showAllTransactionsButton)
            append("; showTransactionsViews: ")
            append(showTransactionsViews)
            append("; distributionBannerVisible: ")
            append(distributionBannerVisible)
        }.toString()
}
