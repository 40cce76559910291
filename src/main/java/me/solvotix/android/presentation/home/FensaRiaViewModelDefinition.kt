/*
 * Koin definition wiring a FensaRiaViewModel from WhosAroundInteractor,
 * GenerateLocalBotUserUseCase and ProfileInteractor, each resolved by class from the scope.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.usecase.GenerateLocalBotUserUseCase
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.presentation.onboarding.welcomwhosaround.FensaRiaViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Argument order follows the FensaRiaViewModel constructor, and any DefinitionParameters passed
 * are ignored.
 */
val FensaRiaViewModelDefinition:
        Scope.(DefinitionParameters) -> FensaRiaViewModel = {
    FensaRiaViewModel(
        get(WhosAroundInteractor::class),
        get(GenerateLocalBotUserUseCase::class),
        get(ProfileInteractor::class)
    )
}
