/*
 * Creates a SynchronizeMenaAccountUseCase from the wallet-core WalletRepo, the WalletStatusHolder
 * and the WalletSettingsRepo, all resolved from the Koin scope.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo

import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.SynchronizeMenaAccountUseCase
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SynchronizeMenaAccountFactory : (Scope, DefinitionParameters) -> SynchronizeMenaAccountUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): SynchronizeMenaAccountUseCase {
        // The arguments are resolved inline in constructor order: the repository, then the status
        // holder, then the settings repo.
        return SynchronizeMenaAccountUseCase(
            scope.get<WalletRepo>(),
            scope.get<WalletStatusHolder>(),
            scope.get<WalletSettingsRepo>()
        )
    }
}
