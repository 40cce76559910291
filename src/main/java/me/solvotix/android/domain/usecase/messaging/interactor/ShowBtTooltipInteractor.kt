package me.solvotix.android.domain.usecase.messaging.interactor

import me.solvotix.android.domain.repo.ProfileRepository

/**
 * Whether the Bluetooth tooltip is still to be shown (ProfileRepository.showBtTooltip). Only its
 * Koin factory refers to it so far, so it has no members yet.
 */
class ShowBtTooltipInteractor(private val profileRepository: ProfileRepository)
