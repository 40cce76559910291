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

/**
 * Koin resolves each get() by type when the instance is created, not when it is declared, so the
 * order of definitions here does not matter.
 */
val onboardingModule = module {
    factory {
        me.solvotix.android.domain.usecase.IsNicknameAvailableUseCase(
            appRepository = get(),
            accountRepository = get()
        )
    }

    // The type argument binds the implementation to the SetUserRegisteredUseCase interface.
    // Without it, get() for the interface, as in CreateAccountUseCase, would fail to resolve.
    factory<SetUserRegisteredUseCase> {
        SetUserRegisteredUseCaseImpl(
            appRepository = get(),
            deleteAccountUseCase = get(),
            mapper = get(),
            userDataRepository = get()
        )
    }

    factory {
        CreateAccountUseCase(
            appRepository = get(),
            accountRepository = get(),
            accountPrivacyRepository = get(),
            settingsRepository = get(),
            withPasswordUseCase = get(),
            setUserRegisteredUseCase = get(),
            createNewUserWalletModelUseCase = get(),
            onboardingRepository = get()
        )
    }

    factory {
        RestoreAccountUseCase(
            accountRepository = get(),
            settingsRepository = get()
        )
    }

    // This is a factory, so StartGuideViewModel and CheckPermissionViewModel each get their own
    // geo visitor and share no state.
    factory<IOnbordingGeoVisitor> {
        OnbordingGeoVisitor(get())
    }
    // viewModel ties the instance to the ViewModelStore, so it survives configuration changes.
    // Factories above are rebuilt on every get().
    viewModel {
        StartGuideViewModel(
            coreActionsDelegate = get(),
            geoVisitor = get(),
            analyticsRepository = get()
        )
    }

    factory<CreateNewUserWalletModelUseCase> {
        CreateNewUserWalletModelUseCaseImpl(
            accountRepository = get(),
            tokensApiRepository = get(),
            currenciesApiRepository = get(),
            ratesApiRepository = get(),
            encryptionHelper = get(),
            currencyRatesUseCase = get(),
            accountInviteRepository = get(),
            analyticsRepository = get()
        )
    }
    viewModel {
        RestoreViewModel(
            restoreAccountUseCase = get(),
            onboardingRepository = get(),
            createNewUserWalletModelUseCase = get(),
            settingsRepository = get(),
            analyticsRepository = get(),
            coreActionsDelegate = get(),
            onboardingMediator = get()
        )
    }
    viewModel {
        PreviewProfileOnboardingViewModel(
            userDataRepository = get()
        )
    }

    viewModel {
        CheckPermissionViewModel(
            permissionRequester = get(),
            geoVisitor = get(),
            analyticsRepository = get(),
            coreActionsDelegate = get()
        )
    }
}
