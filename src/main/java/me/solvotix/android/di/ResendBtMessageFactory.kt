/*
 * Koin definition that builds a ResendBtMessageUseCase from seven dependencies resolved in the
 * current scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.ResendBtMessageUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The fourth argument comes from the definition registered under the UI qualifier; the rest are
 * matched by type alone.
 */
val resendBtMessageFactory: Scope.(DefinitionParameters) -> ResendBtMessageUseCase = {
    ResendBtMessageUseCase(
        get(),
        get(),
        get(),
        get(qualifier = UI),
        get(),
        get(),
        get()
    )
}
