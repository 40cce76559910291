/*
 * Koin definition that builds a GenerateMasterSeedUseCase from the wallet and wallet settings
 * repositories, both resolved by type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GenerateMasterSeedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GenerateMasterSeedUseCaseDefinition: Scope.(DefinitionParameters) -> GenerateMasterSeedUseCase = {
    GenerateMasterSeedUseCase(
        walletRepo = get(),
        walletSettingsRepo = get()
    )
}
