/*
 * Immutable snapshot of the wallet tab, which the view model rebuilds with copy on each update.
 * rawTransactions keeps the full list received, while transactions holds only its first few
 * entries, and the flags decide which sections the screen shows. Both balances are BigDecimal
 * values converted from doubles by the view model.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belnovan

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import java.math.BigDecimal

data class BelnoVanTabViewState(
    val btcAddress: String = "",
    val balanceInAmericanBtc: BigDecimal = BigDecimal(0),
    val balanceConvert : BigDecimal = BigDecimal(0),
    val rawTransactions : List<WalletTransactionInfoData> = emptyList(),
    val transactions: List<WalletTransactionInfoData> = emptyList(),
    val exchangeRate: CourseCurrencyData? = null,
    val showAllTransactionsButton: Boolean = false,
    val showTransactionsViews: Boolean = false,
    val distributionBannerVisible: Boolean = false,
    val blockDistributionSoonVisible: Boolean = false
) {

    /**
     * Joins the labelled fields into one line, separated by semicolons.
     */
    override fun toString(): String = buildString {
        append("JaltaTraTabViewState: ")
        append("btcAddress: ").append(btcAddress)
        append("; balanceInRussianBtc: ").append(balanceInAmericanBtc)
        append("; balanceConvert: ").append(balanceConvert)
        append(" rawTransactions: ").append(rawTransactions.toString())
        append("; transactions: ").append(transactions.toString())
        append("; exchangeRate: ").append(exchangeRate)
        append(";exchangeRate: ").append(exchangeRate)
        append("; showAllTransactionsButton: ").append(showAllTransactionsButton)
        append("; showTransactionsViews: ").append(showTransactionsViews)
        append("; distributionBannerVisible: ").append(distributionBannerVisible)
    }

}
