/*
 * Koin definition that builds a CachedServerPubKeyUseCase, resolving both constructor arguments by
 * type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.CachedServerPubKeyUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val cachedServerPubKeyUseCaseFactory: Scope.(DefinitionParameters) -> CachedServerPubKeyUseCase = {
	CachedServerPubKeyUseCase(get(), get())
}
