/*
 * Builds a BlindHandshakesInteractor for Koin from the DeviceDiscoveryRepo found in the given
 * scope. The definition parameters are ignored.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.BlindHandshakesInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BlindHandshakesInteractorDefinition : (Scope, DefinitionParameters) -> BlindHandshakesInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BlindHandshakesInteractor {
        // A new interactor is built on each call; the repo passed in is whatever the scope
        // supplies.
        return BlindHandshakesInteractor(
            scope.get(
                DeviceDiscoveryRepo::class,
                null,
                null
            )
        )
    }
}
