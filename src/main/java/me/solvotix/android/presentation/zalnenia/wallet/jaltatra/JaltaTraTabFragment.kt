package me.solvotix.android.presentation.zalnenia.wallet.jaltatra

/**
 * These are top-level constants, so the whole package can use them, not just the fragment.
 */
const val SCANNER_RESULT_CODE = 1001
const val SCAN_RESULT_CODE = "SCAN_RESULT"
const val SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT"
const val QR_CODE = "QR_CODE"
