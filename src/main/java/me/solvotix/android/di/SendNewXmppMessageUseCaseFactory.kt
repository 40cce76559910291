/*
 * Builds a SendNewXmppMessageUseCase from eight dependencies in the Koin scope. It layers
 * conversation lookup or creation, link extraction, UTC timestamps and the profile repository on
 * top of SendXmppMessageUseCase, which does the actual sending.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendXmppMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SendNewXmppMessageUseCaseFactory : Function2<Scope, DefinitionParameters, SendNewXmppMessageUseCase> {
    /**
     * Unlike the other XMPP factories here, this one requests no CoroutineContext, and all eight
     * lookups are unqualified. Resolving SendXmppMessageUseCase and GetOrCreateConversationUseCase
     * may in turn build their own dependencies before this constructor runs.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): SendNewXmppMessageUseCase = SendNewXmppMessageUseCase(_scope.get(GetOrCreateConversationUseCase::class, null, null), _scope.get(MessageRepo::class, null, null), _scope.get(MessageBroadcastManager::class, null, null), _scope.get(SendXmppMessageUseCase::class, null, null), _scope.get(LinksExtractor::class, null, null), _scope.get(GetUTCTimestampUseCase::class, null, null), _scope.get(ChatHistoryRepo::class, null, null), _scope.get(ProfileRepository::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.SendNewXmppMessageUseCaseFactory()
    }
}
