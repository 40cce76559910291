package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcBackendInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GetBtcBackendInfoUseCaseFactory : Function2<Scope, DefinitionParameters, GetBtcBackendInfoUseCase> {
    /**
     * Uses the same wallet repo and interactor as the SelleTix account info factory, plus the debug
     * info provider. All three are unqualified lookups.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): GetBtcBackendInfoUseCase = GetBtcBackendInfoUseCase(_scope.get(WalletRepo::class, null, null), _scope.get(AccountInfoInteractor::class, null, null), _scope.get(AppDebugInfoProvider::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.GetBtcBackendInfoUseCaseFactory()
    }
}
