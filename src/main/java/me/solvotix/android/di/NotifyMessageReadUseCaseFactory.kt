/*
 * Builds a NotifyMessageReadUseCase from MessageRepo, MessageBroadcastManager and ChatHistoryRepo,
 * all resolved without a qualifier from the scope that invokes it. These three types are also
 * resolved by the HandleIncomingBtMessageUseCase factory.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.NotifyMessageReadUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NotifyMessageReadUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // Named arguments are still evaluated top to bottom, so the lookups happen in this order.
        return NotifyMessageReadUseCase(
                messageRepo = scope.get<MessageRepo>(null, null),
                messageBroadcastManager = scope.get<MessageBroadcastManager>(null, null),
                chatHistoryRepo = scope.get<ChatHistoryRepo>(null, null))
    }

    companion object {
        val instance: NotifyMessageReadUseCaseFactory = NotifyMessageReadUseCaseFactory()
    }
}
