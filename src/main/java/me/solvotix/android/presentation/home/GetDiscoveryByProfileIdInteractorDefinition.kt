/*
 * Koin definition that builds a GetDiscoveryByProfileIdInteractor on top of the
 * DeviceDiscoveryRepo binding.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.GetDiscoveryByProfileIdInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution fails at injection time if no DeviceDiscoveryRepo is registered in a reachable scope.
 */
val GetDiscoveryByProfileIdInteractorDefinition:
        Scope.(DefinitionParameters) -> GetDiscoveryByProfileIdInteractor = {
    GetDiscoveryByProfileIdInteractor(
        get(DeviceDiscoveryRepo::class)
    )
}
