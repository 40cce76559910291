package me.solvotix.android.presentation.onboarding

import androidx.lifecycle.ViewModel
import me.solvotix.android.domain.repo.ProfileRepository

/**
 * A user counts as registered once a nickname is stored (SetUserRegisteredUseCase saves it last).
 */
class StartActivityViewModel(
    private val profileRepository: ProfileRepository
) : ViewModel() {

    fun isUserRegistered(): Boolean = profileRepository.nickname.isNotEmpty()
}
