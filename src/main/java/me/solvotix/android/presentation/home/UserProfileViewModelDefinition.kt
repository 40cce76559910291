/*
 * Koin definition that builds UserProfileViewModel from five scope bindings: two profile lookups,
 * a discovery lookup, ProfileInteractor and DraftInteractor.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.usecase.GetDiscoveryByIdInteractor
import me.solvotix.android.domain.usecase.GetUserProfileByNameUseCase
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Dependencies are passed by position in constructor order, and each is looked up by class alone,
 * so each needs an unqualified binding. The parameters given at injection are not read, so every
 * input comes from the scope.
 */
val UserProfileViewModelDefinition: Scope.(DefinitionParameters) -> UserProfileViewModel = {
    UserProfileViewModel(
        get(GetUserProfileByNameUseCase::class),
        get(GetDiscoveryByIdInteractor::class),
        get(GetProfileUseCase::class),
        get(ProfileInteractor::class),
        get(DraftInteractor::class)
    )
}
