/*
 * Immutable snapshot of the wallet tab that the ViewModel rebuilds by copying the previous one.
 * The defaults are what the screen shows before the first combine pass, and they persist for any
 * field the ViewModel never sets. transactions is the list shown on screen and rawTransactions is
 * the full list.
 */
package me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin

import java.math.BigDecimal
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

data class AfricanBitcoinTabViewState(
    val btcAddress: String = "",
    val balanceInAfricanBtc: BigDecimal = BigDecimal(0),
    val balanceConvert: BigDecimal = BigDecimal(0),
    val rawTransactions: List<WalletTransactionInfoData> = emptyList(),
    val transactions: List<WalletTransactionInfoData> = emptyList(),
    val exchangeRate: CourseCurrencyData? = null,
    val showAllTransactionsButton: Boolean = false,
    val showTransactionsViews: Boolean = false,
    val distributionBannerVisible: Boolean = false,
    val blockDistributionSoonVisible: Boolean = false
) {
    /**
     * Single-line text used whenever the state is placed into a string, for example in a log
     * message.
     */
    override fun toString(): String =
        "JaltaTraTabViewState: btcAddress: $btcAddress; " +
                "balanceInRussianBtc: $balanceInAfricanBtc; " +
                "balanceConvert: $balanceConvert" +
                " rawTransactions: $rawTransactions; " +
                "transactions: $transactions; " +
                "exchangeRate: $exchangeRate;" +
                "exchangeRate: $exchangeRate; " +
                "showAllTransactionsButton: $showAllTransactionsButton; " +
                "showTransactionsViews: $showTransactionsViews; " +
                "distributionBannerVisible: $distributionBannerVisible"
}
