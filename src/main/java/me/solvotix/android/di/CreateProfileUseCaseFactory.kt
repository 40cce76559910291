/*
 * Koin definition that builds a CreateProfileUseCase, resolving its single constructor argument
 * from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.CreateProfileUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val createProfileUseCaseFactory: Scope.(DefinitionParameters) -> CreateProfileUseCase = {
    CreateProfileUseCase(get())
}
