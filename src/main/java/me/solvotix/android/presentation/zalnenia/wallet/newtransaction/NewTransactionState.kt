/*
 * Preformatted strings that make up the new-transaction screen's view state.
 */
package me.solvotix.android.presentation.zalnenia.wallet.newtransaction

data class NewTransactionState(
    val amountInCrypto: String,
    val amountInFiat: String,
    val date: String,
    val transactionId: String,
    val transactionUrl: String
)
