/*
 * Builds the SendXmppMessageUseCase that both the resend and send-new XMPP use cases take as a
 * dependency. It combines the OpenFireApi, an XmlTextValidator, Analytic, the message and chat
 * history repos, the broadcast manager and the UI coroutine context.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.util.XmlTextValidator
import me.solvotix.android.data.xmpp.OpenFireApi
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendXmppMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SendXmppMessageUseCaseFactory : Function2<Scope, DefinitionParameters, SendXmppMessageUseCase> {
    /**
     * Seven lookups in constructor order. Only the CoroutineContext uses the UI qualifier, and a
     * missing definition for any of the seven makes the whole call throw before the use case
     * exists.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): SendXmppMessageUseCase = SendXmppMessageUseCase(_scope.get(MessageRepo::class, null, null), _scope.get(MessageBroadcastManager::class, null, null), _scope.get(CoroutineContext::class, UI, null), _scope.get(OpenFireApi::class, null, null), _scope.get(XmlTextValidator::class, null, null), _scope.get(Analytic::class, null, null), _scope.get(ChatHistoryRepo::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.SendXmppMessageUseCaseFactory()
    }
}
