/*
 * Koin definition that builds a GetSelleTixExchangeRatesUseCase from the account info interactor
 * and the apiSELLETIXRateRepo dependency, both resolved by type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetSelleTixExchangeRatesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetSelleTixExchangeRatesUseCaseDefinition: Scope.(DefinitionParameters) -> GetSelleTixExchangeRatesUseCase = {
    GetSelleTixExchangeRatesUseCase(
        accountInfoInteractor = get(),
        apiSELLETIXRateRepo = get()
    )
}
