/*
 * Koin definition that builds a BotConversationViewModel for one bot profile. It combines a
 * caller-supplied ProxProfile with messaging collaborators resolved from the scope. The same
 * parameters are forwarded to the AllMessagesInteractor lookup, so both receive the same argument
 * list.
 */
package me.solvotix.android.di

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.NotifyMessageReadUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import me.solvotix.android.presentation.messaging.bots.BotConversationViewModel
import me.solvotix.android.presentation.messaging.bots.BotMessageProcessor
import me.solvotix.android.presentation.messaging.conversation.AllMessagesInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BotConversationViewModelDefinition = { scope: Scope, params: DefinitionParameters ->
    BotConversationViewModel(
            params.get<ProxProfile>(0),
            scope.get<AllMessagesInteractor> { params },
            scope.get<BotMessageProcessor>(),
            scope.get<SendNewXmppMessageUseCase>(),
            scope.get<NotifyMessageReadUseCase>(),
            scope.get<MessageNotificationManager>(),
            scope.get<GetOrCreateConversationUseCase>()
    )
}
