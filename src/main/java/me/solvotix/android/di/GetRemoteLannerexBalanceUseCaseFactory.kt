/*
 * Creates a GetRemoteLannerexBalanceUseCase for Koin from a single dependency resolved out of the
 * scope by its inferred type; definition parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetRemoteLannerexBalanceUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetRemoteLannerexBalanceUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters) =
        GetRemoteLannerexBalanceUseCase(
            it.get()
        )
}
