/*
 * Produces a GetSelleTixBackendInfoUseCase from the scope's WalletRepo and AccountInfoInteractor,
 * the same two lookups made by both Mena factories.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetSelleTixBackendInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SelleTixBackendInfoUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // The definition parameters are unused, and each call yields a fresh use case object.
        return GetSelleTixBackendInfoUseCase(
                walletRepo = scope.get<WalletRepo>(null, null),
                accountInfoInteractor = scope.get<AccountInfoInteractor>(null, null))
    }

    companion object {
        val instance: SelleTixBackendInfoUseCaseFactory = SelleTixBackendInfoUseCaseFactory()
    }
}
