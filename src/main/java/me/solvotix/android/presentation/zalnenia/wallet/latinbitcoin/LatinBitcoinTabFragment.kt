package me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin

/**
 * Request code for the scanner result. The scanner's result extra is read with SCAN_RESULT_CODE.
 */
const val SCANNER_RESULT_CODE = 1001
const val SCAN_RESULT_CODE = "SCAN_RESULT"
