/*
 * Declares a Koin module that wires the onboarding flow: use cases are bound with factory, so each
 * injection builds a fresh instance, while screen models are bound with viewModel and live as long
 * as their owner's ViewModelStore. Every binding passes its Scope and ParametersHolder to a
 * separate definition, which resolves dependencies and runtime parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.CreateAccountUseCase
import me.solvotix.android.domain.usecase.CreateNewUserWalletModelUseCase
import me.solvotix.android.domain.usecase.IsNicknameAvailableUseCase
import me.solvotix.android.domain.usecase.RestoreAccountUseCase
import me.solvotix.android.domain.usecase.SetUserRegisteredUseCase
import me.solvotix.android.presentation.onboarding.checkpermission.CheckPermissionViewModel
import me.solvotix.android.presentation.onboarding.checkpermission.geovisitor.IOnbordingGeoVisitor
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingViewModel
import me.solvotix.android.presentation.onboarding.restore.RestoreViewModel
import me.solvotix.android.presentation.onboarding.startguide.StartGuideViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onboardingModule = module {
    // Passes the definition object itself instead of a lambda, so it must match Koin's definition
    // type taking Scope and ParametersHolder.
    factory<IsNicknameAvailableUseCase>(definition = IsNicknameAvailableUseCaseFactory)

    factory<SetUserRegisteredUseCase> { setUserRegisteredUseCaseFactory(this, it) }

    factory<CreateAccountUseCase> { createAccountUseCaseFactory(this, it) }

    factory<RestoreAccountUseCase> { RestoreAccountUseCaseDefinition(this, it) }

    // This is a factory, so StartGuideViewModel and CheckPermissionViewModel each get their own
    // geo visitor and share no state. The visitor follows the Android version (P, Q, R).
    factory<IOnbordingGeoVisitor> { OnboardingGeoVisitorDefinition(this, it) }
    // The cast narrows the provider's result to the bound type; a mismatch throws
    // ClassCastException when the model is first resolved.
    viewModel<StartGuideViewModel> { StartGuideViewModelProvider.instance(this, it) as StartGuideViewModel }

    factory<CreateNewUserWalletModelUseCase> {
        CreateNewUserWalletModelUseCaseProvider.instance(this, it) as CreateNewUserWalletModelUseCase
    }
    viewModel<RestoreViewModel> { RestoreViewModelFactory(this, it) }
    viewModel<PreviewProfileOnboardingViewModel> { PreviewProfileOnboardingViewModelFactory(this, it) }

    // Uses the same direct-definition form as the nickname binding.
    viewModel<CheckPermissionViewModel>(definition = CheckPermissionViewModelFactory)
}
