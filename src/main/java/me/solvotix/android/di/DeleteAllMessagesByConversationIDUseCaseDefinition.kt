/*
 * Koin definition that builds a DeleteAllMessagesByConversationIDUseCase from the message and chat
 * history repositories; resolution fails if either type has no definition in the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.messaging.usecase.DeleteAllMessagesByConversationIDUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DeleteAllMessagesByConversationIDUseCaseDefinition: Scope.(DefinitionParameters) -> DeleteAllMessagesByConversationIDUseCase = {
    DeleteAllMessagesByConversationIDUseCase(
        messageRepo = get(),
        chatHistoryRepo = get()
    )
}
