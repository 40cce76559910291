/*
 * Gives Koin a GetMenaBackendInfoUseCase built on the scope's WalletRepo and
 * AccountInfoInteractor.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetMenaBackendInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implements the function type Koin expects for a definition, so an instance can be passed
 * wherever a definition lambda is accepted.
 */
class MenaBackendInfoUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // Same lookups as MenaAccountInfoUseCaseFactory and SelleTixBackendInfoUseCaseFactory.
        // Passing null for qualifier and parameters selects the default definitions.
        return GetMenaBackendInfoUseCase(
                walletRepo = scope.get<WalletRepo>(null, null),
                accountInfoInteractor = scope.get<AccountInfoInteractor>(null, null))
    }

    companion object {
        /**
         * The factory holds no state, so one instance is enough.
         */
        val instance: MenaBackendInfoUseCaseFactory = MenaBackendInfoUseCaseFactory()
    }
}
