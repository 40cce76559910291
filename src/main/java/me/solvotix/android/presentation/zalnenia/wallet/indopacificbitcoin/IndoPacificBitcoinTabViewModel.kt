package me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin

/**
 * Top-level const, so its value of 10 is inlined wherever used.
 */
const val MAX_COUNT_TRANSACTION: Int = 10
