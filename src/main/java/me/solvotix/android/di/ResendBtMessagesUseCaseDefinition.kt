/*
 * Koin definition that builds a ResendBtMessagesUseCase from messageRepo,
 * resendBtMessageSameTypeUseCase and getUTCTimestampUseCase, each resolved by type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.ResendBtMessagesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ResendBtMessagesUseCaseDefinition: Scope.(DefinitionParameters) -> ResendBtMessagesUseCase = {
    ResendBtMessagesUseCase(
        messageRepo = get(),
        resendBtMessageSameTypeUseCase = get(),
        getUTCTimestampUseCase = get()
    )
}
