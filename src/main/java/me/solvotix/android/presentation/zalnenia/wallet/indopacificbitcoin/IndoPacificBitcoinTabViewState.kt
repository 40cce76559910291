/*
 * Immutable snapshot of the tab, which the view model rebuilds on each combine pass by copying the
 * previous one, so fields it doesn't set keep their earlier values. The defaults give the empty
 * state: a blank address, zero balances, no transactions or rate, and every flag false.
 * rawTransactions keeps the full list, and transactions keeps only the rows shown.
 */
package me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import java.math.BigDecimal

/**
 * A view representation for the Indo Pacific BTC tab
 */
data class IndoPacificBitcoinTabViewState(
        val btcAddress: String = "",
        val balanceInIPBtc: BigDecimal = BigDecimal(0),
        val balanceConvert: BigDecimal = BigDecimal(0),
        val rawTransactions: List<WalletTransactionInfoData> = listOf(),
        val transactions: List<WalletTransactionInfoData> = listOf(),
        val exchangeRate: CourseCurrencyData? = null,
        val showAllTransactionsButton: Boolean = false,
        val showTransactionsViews: Boolean = false,
        val distributionBannerVisible: Boolean = false,
        val blockDistributionSoonVisible: Boolean = false
) {
    /**
     * Every field is listed by hand, so a new constructor field is missing from this string until
     * it is added here.
     */
    override fun toString(): String {
        return "JaltaTraTabViewState: " +
                "btcAddress: $btcAddress" +
                "; balanceInRussianBtc: $balanceInIPBtc" +
                "; balanceConvert: $balanceConvert" +
                " rawTransactions: $rawTransactions" +
                "; transactions: $transactions" +
                "; exchangeRate: $exchangeRate" +
                "; showAllTransactionsButton: $showAllTransactionsButton" +
                "; showTransactionsViews: $showTransactionsViews" +
                "; distributionBannerVisible: $distributionBannerVisible" +
                "; blockDistributionSoonVisible: $blockDistributionSoonVisible"

    }
}
