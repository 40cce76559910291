/*
 * Pairs a currency code with its exchange rate as a Double.
 */
package com.gallelin.walletcore.model.response

import androidx.annotation.Keep

@Keep
data class CourseCurrencyResponse(
    val currencyCode: String,
    val exchangeRate: Double
)
