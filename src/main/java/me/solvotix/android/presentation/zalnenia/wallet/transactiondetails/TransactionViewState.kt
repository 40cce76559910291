/*
 * Holds the values a transaction screen shows: sent amount, fee and total, each in crypto and
 * fiat, plus the date, transaction ID, addresses, links and direction.
 */
package me.solvotix.android.presentation.zalnenia.wallet.transactiondetails

import me.solvotix.android.domain.model.wallet.Address

/**
 * Amounts, date and links are stored as ready-made strings, so this class does no formatting or
 * arithmetic.
 */
data class TransactionViewState(
    val sentAmountInCrypto: String,
    val sentAmountInFiat: String,
    val feeInCrypto: String,
    val feeInFiat: String,
    val sentTotalAmountInCrypto: String,
    val sentTotalAmountInFiat: String,
    val date: String,
    val transactionId: String,
    val transactionUrl: String,
    val addressList: List<Address>,
    val addressUrlList: List<String>,
    val transactionAddress: String,
    val transactionAddressLink: String,
    val incoming: Boolean
)
