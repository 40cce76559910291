/*
 * Builds a GetCountriesUseCase from the Koin scope it is handed, so an instance can serve as a
 * definition lambda.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.CountriesRepo
import me.solvotix.android.domain.usecase.wallet.GetCountriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CountriesUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // The definition parameters go unused, and the repo comes from the default, unqualified
        // CountriesRepo definition.
        return GetCountriesUseCase(
                countriesRepo = scope.get<CountriesRepo>(null, null))
    }

    companion object {
        val instance: CountriesUseCaseFactory = CountriesUseCaseFactory()
    }
}
