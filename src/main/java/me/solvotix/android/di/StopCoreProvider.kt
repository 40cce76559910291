/*
 * Koin factory for StopCoreUseCase with four scope-resolved arguments; the third is looked up
 * under the UI qualifier, the others by type only.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.wallet.StopCoreUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val stopCoreProvider: (Scope, DefinitionParameters) -> StopCoreUseCase = { scope, _ ->
    StopCoreUseCase(scope.get(), scope.get(), scope.get(qualifier = UI), scope.get())
}
