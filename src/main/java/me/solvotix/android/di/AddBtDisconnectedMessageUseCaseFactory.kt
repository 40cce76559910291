/*
 * Koin definition that builds an AddBtDisconnectedMessageUseCase, filling all five constructor
 * arguments from the current scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.AddBtDisconnectedMessageUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each bare get() is looked up by the type Kotlin infers for that constructor position, so
 * reordering those parameters changes the lookups.
 */
val addBtDisconnectedMessageUseCaseFactory: Scope.(DefinitionParameters) -> AddBtDisconnectedMessageUseCase = {
    // The message repo is resolved before the other dependencies
    val messageRepo = get<MessageRepo>()
    AddBtDisconnectedMessageUseCase(
        get(),
        messageRepo,
        get(),
        get(),
        get()
    )
}
