/*
 * Supplies Koin with a GetCurrentCryptoCurrencyUseCase whose WalletCurrencyRepo is looked up in
 * the scope passed to invoke.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.WalletCurrencyRepo
import me.solvotix.android.domain.usecase.wallet.GetCurrentCryptoCurrencyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CurrentCryptoCurrencyUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        return GetCurrentCryptoCurrencyUseCase(
                walletCurrencyRepo = scope.get<WalletCurrencyRepo>(null, null))
    }

    companion object {
        /**
         * The class keeps no fields, so this one shared instance can be reused for every
         * registration and every call.
         */
        val instance: CurrentCryptoCurrencyUseCaseFactory = CurrentCryptoCurrencyUseCaseFactory()
    }
}
