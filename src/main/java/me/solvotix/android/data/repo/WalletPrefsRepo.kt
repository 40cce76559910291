/*
 * Stores the selected crypto and fiat currencies in WalletPrefs and translates fiat codes between
 * stored strings and CurrencyEnum. The fiat accessors run the prefs access inside suspendCoroutine
 * and resume at once, so they return without really suspending.
 */
package me.solvotix.android.data.repo

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import me.solvotix.android.data.sharedpreferences.WalletPrefs
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.repo.WalletCurrencyRepo

class WalletPrefsRepo(
    private val prefs: WalletPrefs
) : WalletCurrencyRepo {

    override fun getCurrentCryptoCurrency(): String = prefs.selectedCryptoCurrencyCode

    override fun setCurrentCryptoCurrency(cryptoCurency: String) {
        prefs.selectedCryptoCurrencyCode = cryptoCurency
    }

    /**
     * A stored code outside the five handled here, including an unset one, throws
     * IllegalStateException to the caller.
     */
    override suspend fun getCurrentFiatCurrency(): CurrencyEnum = suspendCoroutine { continuation ->
        continuation.resume(
            when (prefs.selectedFiatCurrencyCode) {
                "AED" -> CurrencyEnum.AED
                "CNY" -> CurrencyEnum.CNY
                "RUB" -> CurrencyEnum.RUB
                "USD" -> CurrencyEnum.USD
                "EURO" -> CurrencyEnum.EUR
                else -> throw IllegalStateException("Incorrect fiat currency")
            }
        )
    }


    override suspend fun setCurrentFiatCurrency(ce: CurrencyEnum) = suspendCoroutine<Unit> { continuation ->
        prefs.selectedFiatCurrencyCode = when (ce) {
            CurrencyEnum.USD -> "USD"
            CurrencyEnum.RUB -> "RUB"
            CurrencyEnum.CNY -> "CNY"
            // EUR is saved as "EURO", which is the string the getter matches, so the two mappings
            // must change together.
            CurrencyEnum.EUR -> "EURO"
            CurrencyEnum.AED -> "AED"
        }
        continuation.resume(Unit)
    }

}
