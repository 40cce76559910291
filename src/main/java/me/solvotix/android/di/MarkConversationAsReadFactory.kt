/*
 * Assembles MarkConversationAsReadUseCase from the conversation and message repositories plus
 * MessageBroadcastManager, all resolved by type from the Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.MarkConversationAsReadUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MarkConversationAsReadFactory : Function2<Scope, DefinitionParameters, MarkConversationAsReadUseCase> {
   /**
    * The broadcast manager comes from the presentation package, so this domain use case receives a
    * UI-layer object through Koin, and moving that class changes only the import here.
    */
   override fun invoke(_this: Scope, it: DefinitionParameters): MarkConversationAsReadUseCase =
      MarkConversationAsReadUseCase(
         conversationRepo = _this.get<ConversationRepo>(), messageRepo = _this.get<MessageRepo>(),
         messageBroadcastManager = _this.get<MessageBroadcastManager>(),
      )
}
