/*
 * Assembles a SendNewBtMessageUseCase for Koin from eight scope lookups. They cover conversations,
 * messages, broadcasting, the Bluetooth send use case, link extraction, timestamps, chat history
 * and profiles. Definition parameters are never read, and the companion instance is the only
 * instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SendNewBtMessageDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase> {
  /**
   * Arguments are evaluated left to right, so GetOrCreateConversationUseCase is resolved first and
   * ProfileRepository last. If any binding is missing, Koin throws before the use case is built.
   */
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase =
      me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase(
      p1.get<me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase>(),
      p1.get<me.solvotix.android.domain.repo.MessageRepo>(),
      p1.get<me.solvotix.android.presentation.messaging.base.MessageBroadcastManager>(),
      p1.get<me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendBtMessageUseCase>(),
      p1.get<me.solvotix.android.base.util.LinksExtractor>(),
      p1.get<me.solvotix.android.domain.usecase.GetUTCTimestampUseCase>(),
      p1.get<me.solvotix.android.domain.repo.ChatHistoryRepo>(),
      p1.get<me.solvotix.android.domain.repo.ProfileRepository>()
      )

  companion object {
    val instance: SendNewBtMessageDefinition = SendNewBtMessageDefinition()
  }
}
