package me.solvotix.android.presentation.zalnenia.wallet.belnovan

/**
 * Item-count limit for transactions; zero would allow none.
 */
const val MAX_COUNT_TRANSACTION = 10
