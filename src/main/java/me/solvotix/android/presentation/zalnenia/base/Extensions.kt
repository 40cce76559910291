/*
 * Converts between whole-coin amounts and satoshi at 100,000,000 per coin, rounds doubles, and
 * unwraps a successful Output.
 */
package me.solvotix.android.presentation.zalnenia.base

import java.math.BigDecimal
import java.util.Locale
import me.solvotix.android.domain.usecase.Output

fun fromBtcToSatoshi(btcNumber: Double): Long {
    return fromBtcToSatoshi(BigDecimal(btcNumber)).toLong()
}

fun fromBtcToSatoshi(btcNumber: BigDecimal): BigDecimal {
    // Rounds up at 8 decimals; e.g. 0.5 gives 50000000.00000000.
    return btcNumber.multiply(BigDecimal(100000000)).setScale(8, BigDecimal.ROUND_CEILING)
}

fun fromSatoshiToSelleTix(satoshi: Long?): Double {
    // Null counts as zero.
    return (satoshi ?: 0L) / 100000000.0
}

fun fromSatoshiToSelleTix(satoshi: BigDecimal): BigDecimal {
    return satoshi.divide(BigDecimal(100000000)).setScale(8, BigDecimal.ROUND_CEILING)
}

fun fromSatoshiToSelleTix(satoshi: Int?): Double {
    return (satoshi ?: 0) / 100000000.0
}

fun Double.round(decimalCount: Int = 2): Double {
    val pattern = "%." + decimalCount + "f"
    return String.format(Locale.US, pattern, this).toDouble()
}

fun <T> Output<*>.handleOutput(): T? {
    return when (this) {
        is Output.Success -> {
            // Any non-Success Output gives null.
            this.result as T
        }
        else -> null
    }
}
