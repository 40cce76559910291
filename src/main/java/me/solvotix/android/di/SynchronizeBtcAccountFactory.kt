/*
 * Builds a SynchronizeBtcAccountUseCase by resolving WalletRepo, WalletStatusHolder,
 * AppDebugInfoProvider and WalletSettingsRepo from the scope into locals, then passing them to the
 * constructor.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo

import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.SynchronizeBtcAccountUseCase
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SynchronizeBtcAccountFactory : (Scope, DefinitionParameters) -> SynchronizeBtcAccountUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): SynchronizeBtcAccountUseCase {
        val walletRepo = scope.get<WalletRepo>()
        val statusHolder = scope.get<WalletStatusHolder>()
        val debugInfoProvider = scope.get<AppDebugInfoProvider>()
        val walletSettingsRepo = scope.get<WalletSettingsRepo>()
        // The settings repo is passed third and the debug provider fourth, the reverse of how they
        // are fetched. SynchronizeMenaAccountFactory passes the same first three types but no
        // debug provider.
        return SynchronizeBtcAccountUseCase(walletRepo, statusHolder, walletSettingsRepo, debugInfoProvider)
    }
}
