/*
 * Pairs a currency code with two integer values named for buttons.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class FiatCurrencyData(
    val code: String,
    val buttonOneValue: Int,
    val buttonTwoValue: Int
)
