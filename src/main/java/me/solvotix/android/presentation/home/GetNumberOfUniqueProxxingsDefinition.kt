/*
 * Koin definition constructing GetNumberOfUniqueProxxings from the same DeviceDiscoveryRepo
 * binding used elsewhere in this package.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.GetNumberOfUniqueProxxings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, and the repo is the only dependency.
 */
val GetNumberOfUniqueProxxingsDefinition:
        Scope.(DefinitionParameters) -> GetNumberOfUniqueProxxings = {
    GetNumberOfUniqueProxxings(
        get(DeviceDiscoveryRepo::class)
    )
}
