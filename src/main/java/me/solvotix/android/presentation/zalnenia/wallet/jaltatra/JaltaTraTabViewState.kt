/*
 * Holds an immutable snapshot of the wallet tab, which the view model rebuilds with copy and the
 * fragment renders. Every field defaults to empty, zero, null or false, so a fresh instance stands
 * for a tab with nothing loaded.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import java.math.BigDecimal

data class JaltaTraTabViewState(
    val btcAddress: String = "",
    val balanceInRussianBtc: BigDecimal = BigDecimal(0),
    val balanceConvert: BigDecimal = BigDecimal(0),
    val rawTransactions: List<WalletTransactionInfoData> = listOf(),
    val transactions: List<WalletTransactionInfoData> = listOf(),
    val exchangeRate: CourseCurrencyData? = null,
    val showAllTransactionsButton: Boolean = false,
    val showTransactionsViews: Boolean = false,
    val distributionBannerVisible: Boolean = false,
    val proxxingsBlockVisible: Boolean = false,
    val blockLannerexAlreadyParticipatingVisible: Boolean = false,
) {

    /**
     * proxxingsBlockVisible and blockLannerexAlreadyParticipatingVisible are not printed, so log
     * lines built from this string will not show them.
     */
    override fun toString(): String {
        // Lists are appended through their own toString, so each logged state includes every
        // loaded transaction.
        return StringBuilder("JaltaTraTabViewState: ").apply {
            append("btcAddress: ")
            append(btcAddress)
            append("; balanceInRussianBtc: ")
            append(balanceInRussianBtc)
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
}
