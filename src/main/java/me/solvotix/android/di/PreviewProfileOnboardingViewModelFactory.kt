/*
 * Koin definition that builds the PreviewProfileOnboardingViewModel, handing it the profile data
 * and profile repositories together with the avatar provider and file manager resolved from the
 * container, in constructor order.
 */
package me.solvotix.android.di

import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingViewModel
import org.koin.core.definition.Definition

val PreviewProfileOnboardingViewModelFactory: Definition<PreviewProfileOnboardingViewModel> =
    {
    PreviewProfileOnboardingViewModel(
        get<ProfileDataRepo>(),
        get<AvatarProvider>(),
        get<ProxFileManager>(),
        get<ProfileRepository>()
    )
}
