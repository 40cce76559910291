/*
 * Koin factory for GetProxxingsUseCase, resolving each of its three constructor arguments from the
 * scope by the declared parameter type.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.GetProxxingsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val getProxxingsProvider: (Scope, DefinitionParameters) -> GetProxxingsUseCase = { scope, _ ->
    GetProxxingsUseCase(scope.get(), scope.get(), scope.get())
}
