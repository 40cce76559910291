/*
 * Koin definition that builds a CreateSelletixChangeAddressUseCase from the wallet and wallet
 * settings repositories, each resolved by type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.CreateSelletixChangeAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CreateSelletixChangeAddressUseCaseDefinition: Scope.(DefinitionParameters) -> CreateSelletixChangeAddressUseCase = {
    CreateSelletixChangeAddressUseCase(
        walletRepo = get(),
        walletSettingsRepo = get()
    )
}
