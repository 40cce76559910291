/*
 * Builds a ResendXmppMessageSameTypeUseCase by resolving seven dependencies from the Koin scope.
 * These are the conversation, message and chat history repos, the broadcast manager, a UI
 * coroutine context, the XMPP send use case and the UTC timestamp use case.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessageSameTypeUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendXmppMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ResendXmppMessageSameTypeUseCaseFactory : Function2<Scope, DefinitionParameters, ResendXmppMessageSameTypeUseCase> {
    /**
     * Lookups run left to right in constructor order. Only the CoroutineContext lookup passes the
     * UI qualifier, which selects the context registered under that name instead of an unnamed
     * one. The SendXmppMessageUseCase it needs can come from SendXmppMessageUseCaseFactory, so
     * resolving this use case may build that one too.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): ResendXmppMessageSameTypeUseCase = ResendXmppMessageSameTypeUseCase(_scope.get(ConversationRepo::class, null, null), _scope.get(MessageRepo::class, null, null), _scope.get(MessageBroadcastManager::class, null, null), _scope.get(CoroutineContext::class, UI, null), _scope.get(SendXmppMessageUseCase::class, null, null), _scope.get(GetUTCTimestampUseCase::class, null, null), _scope.get(ChatHistoryRepo::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.ResendXmppMessageSameTypeUseCaseFactory()
    }
}
