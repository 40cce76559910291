/*
 * Koin definition that builds an AccountInfoInteractor from the scope's wallet settings repository
 * and the dependency bound to the IO qualifier.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AccountInfoInteractorDefinition: Scope.(DefinitionParameters) -> AccountInfoInteractor = {
    AccountInfoInteractor(
        walletSettingsRepo = get(),
        io = get(qualifier = IO)
    )
}
