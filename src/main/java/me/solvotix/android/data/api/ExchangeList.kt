/*
 * Holds the exchangeRates array from the response's r object, which the gateway scans in list
 * order.
 */
package me.solvotix.android.data.api

import androidx.annotation.Keep

@Keep
data class ExchangeList(val exchangeRates: List<ExchangeRate>)
