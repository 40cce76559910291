/*
 * Creates an InitDbUseCase for Koin, resolving its three constructor arguments from the scope by
 * inferred type; definition parameters go unused.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.InitDbUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InitDbUseCaseFactory : Function2<Scope, DefinitionParameters, InitDbUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters) =
        InitDbUseCase(
            it.get(),
            it.get(),
            it.get()
        )
}
