/*
 * Koin definition that builds a ResendXmppMessagesUseCase from messageRepo and
 * resendXmppMessageSameTypeUseCase, both resolved by type from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessagesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ResendXmppMessagesUseCaseDefinition: Scope.(DefinitionParameters) -> ResendXmppMessagesUseCase = {
    ResendXmppMessagesUseCase(
        messageRepo = get(),
        resendXmppMessageSameTypeUseCase = get()
    )
}
