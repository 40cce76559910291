/*
 * Creates a GetMenaAddressUseCase for Koin, resolving both constructor arguments from the scope by
 * inferred type; definition parameters are unused.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetMenaAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetMenaAddressUseCaseFactory : Function2<Scope, DefinitionParameters, GetMenaAddressUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters) =
        GetMenaAddressUseCase(
            it.get(),
            it.get()
        )
}
