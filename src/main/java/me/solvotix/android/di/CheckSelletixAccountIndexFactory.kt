/*
 * Builds a CheckSelletixAccountIndexUseCase from a GetAccountsUseCase and a WalletSettingsRepo
 * resolved from the Koin scope, with no debug provider.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.CheckSelletixAccountIndexUseCase
import me.solvotix.android.domain.usecase.wallet.GetAccountsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckSelletixAccountIndexFactory : (Scope, DefinitionParameters) -> CheckSelletixAccountIndexUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckSelletixAccountIndexUseCase {
        val walletSettingsRepo = scope.get<WalletSettingsRepo>()
        val getAccountsUseCase = scope.get<GetAccountsUseCase>()
        // The accounts use case goes first and the settings repo second, which is the reverse of
        // how they are fetched; the two types differ, so swapping them would not compile.
        return CheckSelletixAccountIndexUseCase(getAccountsUseCase, walletSettingsRepo)
    }
}
