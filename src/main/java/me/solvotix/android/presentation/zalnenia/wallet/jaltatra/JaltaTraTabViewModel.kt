package me.solvotix.android.presentation.zalnenia.wallet.jaltatra

/**
 * This top-level compile-time Int of 10 is shared across the package.
 */
const val MAX_COUNT_TRANSACTION = 10
