/*
 * Creates UpdateMessageMediaUseCase with the message repository, the chat history repository and
 * MessageBroadcastManager from the Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateMessageMediaUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateMessageMediaFactory : Function2<Scope, DefinitionParameters, UpdateMessageMediaUseCase> {
   /**
    * Named arguments separate this listing from the constructor order, and each get resolves from
    * the scope passed to invoke, so all three come from one Koin context.
    */
   override fun invoke(_this: Scope, it: DefinitionParameters): UpdateMessageMediaUseCase = UpdateMessageMediaUseCase(
         messageRepo = _this.get<MessageRepo>(), messageBroadcastManager = _this.get<MessageBroadcastManager>(),
         chatHistoryRepo = _this.get<ChatHistoryRepo>(),
      )
}
