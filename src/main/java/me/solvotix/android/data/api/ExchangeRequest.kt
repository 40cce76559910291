/*
 * Request body for the exchange endpoint; Gson writes these three fields under their property
 * names.
 */
package me.solvotix.android.data.api

import androidx.annotation.Keep

@Keep
data class ExchangeRequest(
    val version: Int, // 1
    val fromCurrency: String, // "BTC"
    val toCurrency: String
)
