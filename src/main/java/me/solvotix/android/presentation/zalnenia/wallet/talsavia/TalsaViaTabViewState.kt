/*
 * Carries the tab's display state as one immutable value: an address string, two BigDecimal
 * balances, a raw and a second transaction list, an optional exchange rate and four visibility
 * flags. As a data class, a changed state can be made with copy, and equals, hashCode and copy
 * cover all ten properties; only toString is written by hand.
 */
package me.solvotix.android.presentation.zalnenia.wallet.talsavia

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import java.math.BigDecimal

/**
 * Every field has a default, so TalsaViaTabViewState() with no arguments gives an empty
 * address, zero balances, empty lists, no rate and every flag false.
 */
data class TalsaViaTabViewState(
    val btcAddress: String = "",
    val balanceInEuBtc: BigDecimal = 0.toBigDecimal(),
    val balanceConvert: BigDecimal = 0.toBigDecimal(),
    val rawTransactions: List<WalletTransactionInfoData> = listOf(),
    val transactions: List<WalletTransactionInfoData> = listOf(),
    val exchangeRate: CourseCurrencyData? = null,
    val showAllTransactionsButton: Boolean = false,
    val showTransactionsViews: Boolean = false,
    val distributionBannerVisible: Boolean = false,
    val blockDistributionSoonVisible: Boolean = false
) {

    /**
     * Replaces the generated description with a fixed StringBuilder chain, so the printed labels
     * are literal strings that don't follow property renames. Adding a property needs a matching
     * append here to appear in logs.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("JaltaTraTabViewState: ")
            .append("btcAddress: ")
            .append(btcAddress)
            .append("; ")
            .append("balanceInRussianBtc: ")
            .append(balanceInEuBtc)
            .append("; ")
            .append("balanceConvert: ")
            .append(balanceConvert)
            .append(" ")
            .append("rawTransactions: ")
            .append(rawTransactions)
            .append("; ")
            .append("transactions: ")
            .append(transactions)
            .append("; ")
            .append("exchangeRate: ")
            .append(exchangeRate)
            .append(";")
            .append("exchangeRate: ")
            .append(exchangeRate)
            .append("; ")
            .append("showAllTransactionsButton: ")
            .append(showAllTransactionsButton)
            .append("; ")
            .append("showTransactionsViews: ")
            .append(showTransactionsViews)
            .append("; ")
            .append("distributionBannerVisible: ")
            .append(distributionBannerVisible)
            .toString()
    }
}
