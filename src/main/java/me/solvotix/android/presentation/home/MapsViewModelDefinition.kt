/*
 * Builds a MapsViewModel for Koin from three dependencies resolved in the given scope: the marker
 * interactor, the profile use case and the draft interactor. The definition parameters are not
 * read.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.usecase.GetAllMarkersInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.maps.MapsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MapsViewModelDefinition : (Scope, DefinitionParameters) -> MapsViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapsViewModel =
        MapsViewModel(
            scope.get(
                GetAllMarkersInteractor::class,
                null,
                null
            ),
            scope.get(
                GetProfileUseCase::class,
                null,
                null
            ),
            scope.get(
                DraftInteractor::class,
                null,
                null
            )
        )
}
