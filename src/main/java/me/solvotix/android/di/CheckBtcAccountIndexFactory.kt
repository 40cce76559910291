/*
 * Creates a CheckBtcAccountIndexUseCase from three dependencies resolved from the Koin scope.
 * Unlike CheckSelletixAccountIndexFactory, it also passes an AppDebugInfoProvider.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.CheckBtcAccountIndexUseCase
import me.solvotix.android.domain.usecase.wallet.GetAccountsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckBtcAccountIndexFactory : (Scope, DefinitionParameters) -> CheckBtcAccountIndexUseCase {
    /**
     * Each scope.get call resolves by type alone, so this call fails if any of the three types is
     * not registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckBtcAccountIndexUseCase {
        val walletSettingsRepo = scope.get<WalletSettingsRepo>()
        val getAccountsUseCase = scope.get<GetAccountsUseCase>()
        val debugInfoProvider = scope.get<AppDebugInfoProvider>()
        // The constructor takes getAccountsUseCase, walletSettingsRepo and debugInfoProvider in
        // that order, which differs from the order they are resolved above.
        return CheckBtcAccountIndexUseCase(getAccountsUseCase, walletSettingsRepo, debugInfoProvider)
    }
}
