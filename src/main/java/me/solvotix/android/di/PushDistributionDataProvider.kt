/*
 * Koin factory for PushDistributionDataUseCase; each of its five constructor arguments is resolved
 * from the scope by its declared parameter type, and definition parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.PushDistributionDataUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val pushDistributionDataProvider: (Scope, DefinitionParameters) -> PushDistributionDataUseCase = { scope, _ ->
    PushDistributionDataUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
