/*
 * Koin factory that builds a SetUserRegisteredUseCase from the scope's ProfileRepository,
 * ProfileDataRepo, AccountInfoInteractor and GetOrCreateConversationUseCase, ignoring the
 * definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.SetUserRegisteredUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * GetOrCreateConversationUseCase is also resolved for ConversationViewModel, so whether both
 * receive the same instance depends on how that type is defined in Koin.
 */
val setUserRegisteredUseCaseFactory: (Scope, DefinitionParameters) -> SetUserRegisteredUseCase =
    { scope, _ ->
        SetUserRegisteredUseCase(
            profileRepo = scope.get<ProfileRepository>(),
            profileDataRepo = scope.get<ProfileDataRepo>(),
            accountInfoInteractor = scope.get<AccountInfoInteractor>(),
            getOrCreateConversationUseCase = scope.get<GetOrCreateConversationUseCase>()
        )
    }
