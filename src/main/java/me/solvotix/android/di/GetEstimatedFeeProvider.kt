/*
 * Koin factory for GetEstimatedFeeUseCase, resolving its one constructor dependency from the scope
 * by type.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetEstimatedFeeUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val getEstimatedFeeProvider: (Scope, DefinitionParameters) -> GetEstimatedFeeUseCase = { scope, _ ->
    GetEstimatedFeeUseCase(scope.get())
}
