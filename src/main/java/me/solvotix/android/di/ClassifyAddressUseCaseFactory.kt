/*
 * Builds a ClassifyAddressUseCase from the wallet library's WalletRepo and the
 * AppDebugInfoProvider, both looked up in the Koin scope.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.wallet.ClassifyAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ClassifyAddressUseCaseFactory : Function2<Scope, DefinitionParameters, ClassifyAddressUseCase> {
    /**
     * A null qualifier selects the unnamed definition of each type; if either type has no such
     * definition, the lookup throws and no use case is built.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): ClassifyAddressUseCase = ClassifyAddressUseCase(_scope.get(WalletRepo::class, null, null), _scope.get(AppDebugInfoProvider::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.ClassifyAddressUseCaseFactory()
    }
}
