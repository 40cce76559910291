/*
 * Immutable snapshot of everything the wallet tab renders, built by LatinBitcoinTabViewModel from
 * account info and rates. All fields have defaults, so the empty state shows zero balances, no
 * transactions and hidden optional blocks.
 */
package me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin

import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import java.math.BigDecimal

data class LatinBitcoinTabViewState(
    val btcAddress: String = "",
    val balanceInLatinBtc: BigDecimal = BigDecimal(0),
    val balanceConvert: BigDecimal = BigDecimal(0),
    val rawTransactions: List<WalletTransactionInfoData> = emptyList(),
    val transactions: List<WalletTransactionInfoData> = emptyList(),
    val exchangeRate: CourseCurrencyData? = null,
    val showAllTransactionsButton: Boolean = false,
    val showTransactionsViews: Boolean = false,
    val distributionBannerVisible: Boolean = false,
    val blockDistributionSoonVisible: Boolean = false,
) {
    /**
     * Writes every field, so Timber logs of a state show the full content.
     */
    override fun toString(): String {
        return "JaltaTraTabViewState: btcAddress: $btcAddress; balanceInRussianBtc: $balanceInLatinBtc; balanceConvert: $balanceConvert rawTransactions: $rawTransactions; " +
                "transactions: $transactions; exchangeRate: $exchangeRate; showAllTransactionsButton: $showAllTransactionsButton; showTransactionsViews: $showTransactionsViews" +
                "; distributionBannerVisible: $distributionBannerVisible; blockDistributionSoonVisible: $blockDistributionSoonVisible"
    }
}
