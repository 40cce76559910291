/*
 * Builds an AddXmppDisconnectedMessageUseCase for Koin by resolving its five dependencies from the
 * given scope and passing them to the constructor. The object itself is the definition function,
 * so it holds no state and each call constructs a new instance.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.AddXmppDisconnectedMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddXmppDisconnectedMessageFactory : (Scope, DefinitionParameters) -> AddXmppDisconnectedMessageUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddXmppDisconnectedMessageUseCase {
        val messageRepo = scope.get<MessageRepo>()
        val goccuc = scope.get<GetOrCreateConversationUseCase>()
        val manager = scope.get<MessageBroadcastManager>()
        val gutctuc = scope.get<GetUTCTimestampUseCase>()
        val chatHistoryRepo = scope.get<ChatHistoryRepo>()
        // Arguments are positional and follow the constructor's order, not the order they were
        // resolved above, so goccuc is passed before messageRepo.
        return AddXmppDisconnectedMessageUseCase(goccuc, messageRepo, manager, gutctuc, chatHistoryRepo)
    }
}
