/*
 * Koin factory for CreateDeviceDiscoveryUseCase that resolves its one constructor dependency from
 * the scope by type and ignores definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.CreateDeviceDiscoveryUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val createDeviceDiscoveryProvider: (Scope, DefinitionParameters) -> CreateDeviceDiscoveryUseCase = { scope, _ ->
    CreateDeviceDiscoveryUseCase(scope.get())
}
