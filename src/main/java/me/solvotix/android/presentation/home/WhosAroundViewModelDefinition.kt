/*
 * Koin definition wiring WhosAroundViewModel with twelve dependencies resolved from the calling
 * scope: interactors, use cases, the Bluetooth state checker, the bot fetch manager and analytics.
 * Each is looked up by class alone, so each needs an unqualified binding, and the injection
 * parameters are ignored.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bots.FetchBotManager
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.GenerateLocalBotUserUseCase
import me.solvotix.android.domain.usecase.GetWhoAroundAvatarUseCase
import me.solvotix.android.domain.usecase.SetWhoAroundAvatarUseCase
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.UnreadConversationsCountInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetLastSolvotixUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.whosaround.WhosAroundViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Arguments follow the constructor order. The get and set avatar use cases are distinct types, so
 * misordering them fails to compile instead of misrouting them. WhosAroundInteractor,
 * GenerateLocalBotUserUseCase, GetProfileUseCase and DraftInteractor are also requested by the
 * FensaRia or UserProfile definitions.
 */
val WhosAroundViewModelDefinition: Scope.(DefinitionParameters) -> WhosAroundViewModel = {
    WhosAroundViewModel(
        get(WhosAroundInteractor::class),
        get(BTStateChecker::class),
        get(GetLastSolvotixUseCase::class),
        get(SetWhoAroundAvatarUseCase::class),
        get(GetWhoAroundAvatarUseCase::class),
        get(GenerateLocalBotUserUseCase::class),
        get(GetProfileUseCase::class),
        get(DraftInteractor::class),
        get(EncryptedPrefsInteractor::class),
        get(UnreadConversationsCountInteractor::class),
        get(FetchBotManager::class),
        get(Analytic::class)
    )
}
