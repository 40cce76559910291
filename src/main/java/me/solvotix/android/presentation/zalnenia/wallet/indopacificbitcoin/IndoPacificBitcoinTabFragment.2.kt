package me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin

/**
 * Top-level const, so it is inlined wherever used; matches scanner results.
 */
const val SCANNER_RESULT_CODE = 1001
const val SCAN_RESULT_CODE = "SCAN_RESULT"
