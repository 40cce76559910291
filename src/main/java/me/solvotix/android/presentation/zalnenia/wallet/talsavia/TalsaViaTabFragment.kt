/*
 * Declares two top-level constants: the integer 1001 and the string "SCAN_RESULT".
 */
package me.solvotix.android.presentation.zalnenia.wallet.talsavia

const val SCANNER_RESULT_CODE = 1001
const val SCAN_RESULT_CODE = "SCAN_RESULT"
