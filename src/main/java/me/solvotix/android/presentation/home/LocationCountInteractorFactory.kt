/*
 * Builds a LocationCountInteractor on the DeviceDiscoveryRepo resolved by type from the Koin
 * scope, the same lookup GetAllMarkersInteractorFactory uses. The definition parameters are
 * ignored.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.LocationCountInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocationCountInteractorFactory:
    (Scope, DefinitionParameters) -> LocationCountInteractor {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LocationCountInteractor =
        LocationCountInteractor(
            scope.get(DeviceDiscoveryRepo::class, null, null)
        )
}
