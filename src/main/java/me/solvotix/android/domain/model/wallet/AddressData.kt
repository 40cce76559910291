/*
 * Pairs an address and an amount, either of which may be null, with a required currency.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class AddressData(
    val address: String?,
    val amount: Double?,
    val currency: CryptoCurrencyEnum
)
