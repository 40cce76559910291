/*
 * Koin factory for InsertInitialDistributionUseCase, resolving both constructor arguments from the
 * scope by their declared parameter types.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.InsertInitialDistributionUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val insertInitialDistributionProvider: (Scope, DefinitionParameters) -> InsertInitialDistributionUseCase = { scope, _ ->
    InsertInitialDistributionUseCase(scope.get(), scope.get())
}
