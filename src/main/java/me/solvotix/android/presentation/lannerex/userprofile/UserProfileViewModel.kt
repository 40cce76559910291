/*
 * Concrete profile view model that adds nothing of its own. It takes the five use cases and
 * interactors and passes them in the same order to UserProfileBaseViewModel, so all profile
 * loading and actions come from that base class.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import me.solvotix.android.domain.usecase.GetDiscoveryByIdInteractor
import me.solvotix.android.domain.usecase.GetUserProfileByNameUseCase
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase

class UserProfileViewModel(
    getUserProfileByNameUseCase: GetUserProfileByNameUseCase,
    getDiscoveryByIdInteractor: GetDiscoveryByIdInteractor,
    getProfileUseCase: GetProfileUseCase,
    profileInteractor: ProfileInteractor,
    draftInteractor: DraftInteractor
) : UserProfileBaseViewModel(
    getUserProfileByNameUseCase,
    getDiscoveryByIdInteractor,
    getProfileUseCase,
    profileInteractor,
    draftInteractor
) {
}
