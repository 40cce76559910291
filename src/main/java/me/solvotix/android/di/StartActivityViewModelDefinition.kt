/*
 * Koin definition that builds StartActivityViewModel with the ProfileRepository resolved from the
 * scope; definition parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.onboarding.StartActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val StartActivityViewModelDefinition = { scope: Scope, _: DefinitionParameters ->
    StartActivityViewModel(scope.get<ProfileRepository>())
}
