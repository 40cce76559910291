package me.solvotix.android.presentation.zalnenia.wallet.belnovan

/**
 * Int code for scanner results; SCAN_RESULT_CODE below is a string key.
 */
const val SCANNER_RESULT_CODE = 1001

const val SCAN_RESULT_CODE = "SCAN_RESULT"
