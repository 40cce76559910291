/*
 * Koin definition giving LannerexMapViewModel its GetDiscoveryByIdInteractor.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.usecase.GetDiscoveryByIdInteractor
import me.solvotix.android.presentation.lannerex.userprofile.LannerexMapViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, so nothing passed at injection reaches the view model through this
 * definition.
 */
val LannerexMapViewModelDefinition: Scope.(DefinitionParameters) -> LannerexMapViewModel = {
    LannerexMapViewModel(
        get(GetDiscoveryByIdInteractor::class)
    )
}
