/*
 * Koin definition that builds a ResendBtMessageSameTypeUseCase from seven scope dependencies, the
 * fourth taken under the UI qualifier.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.ResendBtMessageSameTypeUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val resendBtMessageSameTypeUseCaseFactory: Scope.(DefinitionParameters) -> ResendBtMessageSameTypeUseCase = {
    ResendBtMessageSameTypeUseCase(get(), get(), get(), get(qualifier = UI), get(), get(), get())
}
