/*
 * Koin definition that builds a GetDeviceIdUseCase, which takes no constructor arguments and
 * resolves nothing.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.GetDeviceIdUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val getDeviceIdUseCaseFactory: Scope.(DefinitionParameters) -> GetDeviceIdUseCase = {
	GetDeviceIdUseCase()
}
