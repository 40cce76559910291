package me.solvotix.android.presentation.zalnenia.wallet.belvoto

/**
 * These hold the same values as the bitcoin package constants, declared again in this package.
 */
const val SCANNER_RESULT_CODE = 1001
const val SCAN_RESULT_CODE = "SCAN_RESULT"
