/*
 * Koin definition that builds a CytaDexViewModel from two use cases resolved by class out of the
 * calling scope.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.usecase.GetHandshakesByNicknamesUseCase
import me.solvotix.android.domain.usecase.GetUserProfileByNameUseCase
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The DefinitionParameters are ignored, and each run of the lambda constructs a new view model.
 */
val CytaDexViewModelDefinition: Scope.(DefinitionParameters) -> CytaDexViewModel = {
    CytaDexViewModel(
        get(GetUserProfileByNameUseCase::class),
        get(GetHandshakesByNicknamesUseCase::class)
    )
}
