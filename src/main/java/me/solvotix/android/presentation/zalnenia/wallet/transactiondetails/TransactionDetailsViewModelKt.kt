/*
 * Formats a Double through a default-locale DecimalFormat capped at decimalPlaces fraction digits.
 */
@file:JvmName("TransactionDetailsViewModelKt")

package me.solvotix.android.presentation.zalnenia.wallet.transactiondetails

import java.text.DecimalFormat

fun Double.format(decimalPlaces: Int): String = DecimalFormat().run {
    maximumFractionDigits = decimalPlaces
    format(this@format)
}
