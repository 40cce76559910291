/*
 * Builds a GetAllMarkersInteractor on the DeviceDiscoveryRepo that the Koin scope resolves by type
 * without a qualifier. Resolution fails if no such repository is defined, and the definition
 * parameters are not used.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.GetAllMarkersInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAllMarkersInteractorFactory: (Scope, DefinitionParameters) -> GetAllMarkersInteractor {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetAllMarkersInteractor =
        GetAllMarkersInteractor(
            scope.get(DeviceDiscoveryRepo::class, null, null)
        )
}
