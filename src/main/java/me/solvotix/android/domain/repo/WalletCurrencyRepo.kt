/*
 * Reads and sets the fiat currency as a CurrencyEnum through suspend calls, and the crypto
 * currency as a String synchronously.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.domain.model.CurrencyEnum

interface WalletCurrencyRepo {
    suspend fun getCurrentFiatCurrency() : CurrencyEnum
    suspend fun setCurrentFiatCurrency(fiatCurency: CurrencyEnum)
    fun setCurrentCryptoCurrency(cryptoCurency: String)
    fun getCurrentCryptoCurrency() : String
}
