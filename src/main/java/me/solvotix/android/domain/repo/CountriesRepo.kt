/*
 * Declares a suspending fetch of country strings for one crypto currency, wrapped in Output.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.usecase.Output

interface CountriesRepo {
    suspend fun getCountries(currency: CryptoCurrencyEnum): Output<List<String>>
}
