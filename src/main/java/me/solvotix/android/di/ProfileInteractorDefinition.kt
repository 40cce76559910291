/*
 * Koin definition that builds a ProfileInteractor from the profilePrefs and profileDB dependencies
 * resolved from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.ProfileInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ProfileInteractorDefinition: Scope.(DefinitionParameters) -> ProfileInteractor = {
    ProfileInteractor(
        profilePrefs = get(),
        profileDB = get()
    )
}
