/*
 * Produces a GetCurrentFiatCurrencyUseCase, pulling from the given scope the same
 * WalletCurrencyRepo dependency that the crypto-currency factory resolves.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.WalletCurrencyRepo
import me.solvotix.android.domain.usecase.wallet.GetCurrentFiatCurrencyUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CurrentFiatCurrencyUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // Each invoke constructs a new use case, and the parameter argument is never read.
        return GetCurrentFiatCurrencyUseCase(
                walletCurrencyRepo = scope.get<WalletCurrencyRepo>(null, null))
    }

    companion object {
        val instance: CurrentFiatCurrencyUseCaseFactory = CurrentFiatCurrencyUseCaseFactory()
    }
}
