/*
 * Formats fiat amounts with two decimals and space grouping, and BTC amounts with eight decimals
 * and trailing zeros stripped, with string trimming and shortening helpers for display.
 */
package me.solvotix.android.base.ui.ext

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun BigDecimal.toFiatString(): String {
    // Positive amounts under one cent are raised to 0.01 so they never print as zero; negative
    // amounts pass through unchanged.
    val amount: Number =
        if (toDouble() < 0.01 && toDouble() > 0) 0.01
        else this
    return DecimalFormatSymbols()
        .apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        .let {
            // For example, 1234567.891 formats as "1 234 567.89".
            DecimalFormat("###,##0.00", it).format(amount)
        }
}

fun BigDecimal.toInputFiatString(): String =
    String.format(Locale.US, "%.2f", toDouble())

fun BigDecimal.toBtcString() =
    String.format(Locale.US, "%.8f", toDouble())
        .trimTrailingZeros() ?: ""

fun toFiatString(amount: Double): String {
    val value =
        if (amount < 0.01 && amount > 0) 0.01
        else amount

    return DecimalFormatSymbols()
        .apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        .let {
            DecimalFormat("###,##0.00", it).format(value)
        }
}

fun toInputFiatString(amount: Double): String =
    String.format(Locale.US, "%.2f", amount)

fun toBtcString(amount: Double) =
    String.format(Locale.US, "%.8f", amount)
        .trimTrailingZeros() ?: ""

fun Double.roundFiat(): Double = if (this < 0.01 && this > 0) 0.01 else this

fun String.removeSchemaPrefix(): String {
    // With no colon, indexOf gives -1, which becomes 0 and keeps the whole string; for
    // "scheme:abc" the colon at 6 gives "abc".
    var prefix = indexOf(":")
    return substring(if (prefix < length) ++prefix else prefix)
}

/**
 * Only strings that contain a dot or a comma are trimmed: "1.50000000" becomes "1.5", and
 * "2.00000000" becomes "2" once the dangling separator is dropped.
 */
fun String.trimTrailingZeros(): String? =
    if (length > 0 && (indexOf(".") >= 0 || indexOf(",") >= 0)) {
        replace(Regex("0*$"), "")
            .replace(Regex("\\.$"), "")
            .replace(Regex("\\,$"), "")
    } else {
        this
    }

/**
 * A 30-character address keeps its first 12 and last 12 characters around the dots.
 */
fun String.ellipsizeBtc() =
    if (length > 24) take(12) + "..." + takeLast(12)
    else this

fun String.ellipsizeBtcMini() =
    if (length > 12) take(6) + "..." + takeLast(6)
    else this
