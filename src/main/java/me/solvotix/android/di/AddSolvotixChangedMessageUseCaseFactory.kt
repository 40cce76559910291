/*
 * Builds an AddSolvotixChangedMessageUseCase for Koin by resolving five dependencies from the
 * given scope and passing them to its constructor. Koin calls invoke as a definition function with
 * a scope and definition parameters, and each call constructs a new use case. The companion
 * instance lets one stateless factory object be reused wherever this definition is needed.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.AddSolvotixChangedMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AddSolvotixChangedMessageUseCaseFactory : Function2<Scope, DefinitionParameters, AddSolvotixChangedMessageUseCase> {
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): AddSolvotixChangedMessageUseCase {
        // Dependencies are resolved in this order; the broadcast manager comes before the message repo.
        val conversationUseCase: GetOrCreateConversationUseCase = _scope.get(GetOrCreateConversationUseCase::class, null, null)
        val manager: MessageBroadcastManager = _scope.get(MessageBroadcastManager::class, null, null)
        val repo: MessageRepo = _scope.get(MessageRepo::class, null, null)
        val timestampUseCase: GetUTCTimestampUseCase = _scope.get(GetUTCTimestampUseCase::class, null, null)
        val historyRepo: ChatHistoryRepo = _scope.get(ChatHistoryRepo::class, null, null)
        // The constructor takes the message repo before the broadcast manager, the reverse of the
        // resolution order above, so arguments are matched by their local names and not by lookup
        // position.
        return AddSolvotixChangedMessageUseCase(conversationUseCase, repo, manager, timestampUseCase, historyRepo)
    }
    companion object {
        val instance = me.solvotix.android.di.AddSolvotixChangedMessageUseCaseFactory()
    }
}
