package me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin

/**
 * String key, kept apart from the Int code below.
 */
const val SCAN_RESULT_CODE = "SCAN_RESULT"
const val SCANNER_RESULT_CODE = 1001
