/*
 * Returns the country list for a crypto currency by delegating straight to the countries repo,
 * whose Output result passes through unchanged.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.repo.CountriesRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetCountriesUseCase(private val countriesRepo: CountriesRepo) :
    UseCase<CryptoCurrencyEnum, Output<List<String>>>() {

    override suspend fun execute(input: CryptoCurrencyEnum): Output<List<String>> {
        return countriesRepo.getCountries(input)
    }
}
