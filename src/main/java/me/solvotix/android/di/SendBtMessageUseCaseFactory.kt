/*
 * Builds a SendBtMessageUseCase for Bluetooth messaging from six dependencies in the Koin scope.
 * Besides the message repo, broadcast manager and chat history repo, it takes the BTProtocolApi,
 * Analytic and the UI coroutine context.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendBtMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SendBtMessageUseCaseFactory : Function2<Scope, DefinitionParameters, SendBtMessageUseCase> {
    /**
     * Arguments are resolved in constructor order. The CoroutineContext lookup is the only one
     * with a qualifier, UI, so a context registered without that name would not satisfy it.
     */
    override fun invoke(_scope: Scope, _pset: DefinitionParameters): SendBtMessageUseCase = SendBtMessageUseCase(_scope.get(MessageRepo::class, null, null), _scope.get(MessageBroadcastManager::class, null, null), _scope.get(CoroutineContext::class, UI, null), _scope.get(BTProtocolApi::class, null, null), _scope.get(Analytic::class, null, null), _scope.get(ChatHistoryRepo::class, null, null))
    companion object {
        val instance = me.solvotix.android.di.SendBtMessageUseCaseFactory()
    }
}
