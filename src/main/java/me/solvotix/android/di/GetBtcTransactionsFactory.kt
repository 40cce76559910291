/*
 * Builds a GetBtcTransactionsUseCase from a WalletRepo, an AccountInfoInteractor and an
 * AppDebugInfoProvider taken from the Koin scope.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo

import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcTransactionsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetBtcTransactionsFactory : (Scope, DefinitionParameters) -> GetBtcTransactionsUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetBtcTransactionsUseCase {
        // The arguments are resolved inline in constructor order, each by type with no qualifier,
        // so the scope's unqualified definition of each type is used.
        return GetBtcTransactionsUseCase(
            scope.get<WalletRepo>(),
            scope.get<AccountInfoInteractor>(),
            scope.get<AppDebugInfoProvider>()
        )
    }
}
