/*
 * Creates a GetMnemonicUseCase from a WalletSettingsRepo and a GetMasterSeedUseCase, both resolved
 * from the Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.GetMasterSeedUseCase
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetMnemonicFactory : (Scope, DefinitionParameters) -> GetMnemonicUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetMnemonicUseCase {
        // GetMasterSeedUseCase is itself resolved as a scope definition, so it must be registered
        // for this construction to succeed.
        return GetMnemonicUseCase(
            scope.get<WalletSettingsRepo>(),
            scope.get<GetMasterSeedUseCase>()
        )
    }
}
