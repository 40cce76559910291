/*
 * Creates a GetBtcAddressUseCase for Koin, resolving both constructor arguments from the scope by
 * inferred type; definition parameters are unused.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetBtcAddressUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetBtcAddressUseCaseFactory : Function2<Scope, DefinitionParameters, GetBtcAddressUseCase> {
    override fun invoke(it: Scope, parameters: DefinitionParameters) =
        GetBtcAddressUseCase(
            it.get(),
            it.get()
        )
}
