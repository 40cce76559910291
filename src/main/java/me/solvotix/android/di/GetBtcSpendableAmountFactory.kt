/*
 * Creates a GetBtcSpendableAmountUseCase by resolving the wallet-core WalletRepo, an
 * AccountInfoInteractor and an AppDebugInfoProvider from the scope, in constructor order.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo

import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcSpendableAmountUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetBtcSpendableAmountFactory : (Scope, DefinitionParameters) -> GetBtcSpendableAmountUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetBtcSpendableAmountUseCase {
        // This mirrors GetBtcTransactionsFactory, which resolves the same three types in the same
        // order for its own use case.
        return GetBtcSpendableAmountUseCase(
            scope.get<WalletRepo>(),
            scope.get<AccountInfoInteractor>(),
            scope.get<AppDebugInfoProvider>()
        )
    }
}
