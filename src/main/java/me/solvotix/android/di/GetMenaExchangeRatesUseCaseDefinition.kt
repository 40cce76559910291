package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetMenaExchangeRatesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Unlike the SELLETIX rates definition, no rate repository is injected here.
 */
val GetMenaExchangeRatesUseCaseDefinition: Scope.(DefinitionParameters) -> GetMenaExchangeRatesUseCase = {
    GetMenaExchangeRatesUseCase(
        accountInfoInteractor = get()
    )
}
