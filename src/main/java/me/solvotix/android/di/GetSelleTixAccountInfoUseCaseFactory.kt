/*
 * Builds a GetSelleTixAccountInfoUseCase from the wallet library's WalletRepo and the
 * AccountInfoInteractor resolved in the Koin scope.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetSelleTixAccountInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GetSelleTixAccountInfoUseCaseFactory : Function2<Scope, DefinitionParameters, GetSelleTixAccountInfoUseCase> {
    /**
     * GetBtcBackendInfoUseCaseFactory performs the same two unqualified lookups, so both use cases
     * receive whatever instances the scope returns for those types.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): GetSelleTixAccountInfoUseCase = GetSelleTixAccountInfoUseCase(_scope.get(WalletRepo::class, null, null), _scope.get(AccountInfoInteractor::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.GetSelleTixAccountInfoUseCaseFactory()
    }
}
