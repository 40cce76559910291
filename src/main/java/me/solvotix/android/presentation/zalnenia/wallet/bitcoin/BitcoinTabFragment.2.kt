package me.solvotix.android.presentation.zalnenia.wallet.bitcoin

/**
 * Request code for the scanner result; the string keys below name its result extras.
 */
const val SCANNER_RESULT_CODE = 1001
const val SCAN_RESULT_CODE = "SCAN_RESULT"
const val SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT"
const val QR_CODE = "QR_CODE"
