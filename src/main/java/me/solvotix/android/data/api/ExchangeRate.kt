/*
 * One quoted price per source; currencyCode is a var so the gateway can fill in the requested
 * currency after parsing.
 */
package me.solvotix.android.data.api

import androidx.annotation.Keep

@Keep
data class ExchangeRate(
    val name: String,
    val price: Double,
    var currencyCode: String = ""
)
