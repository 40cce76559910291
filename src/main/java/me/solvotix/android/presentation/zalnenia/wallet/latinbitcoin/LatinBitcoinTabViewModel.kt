package me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin

/**
 * Transaction count limit of 10, shared across this package.
 */
const val MAX_COUNT_TRANSACTION = 10
