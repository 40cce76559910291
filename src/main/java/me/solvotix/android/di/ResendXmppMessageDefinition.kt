/*
 * Assembles a ResendXmppMessageUseCase for Koin from seven scope lookups, one of which is a
 * SendXmppMessageUseCase that Koin resolves in turn. Arguments are evaluated left to right, so
 * lookups follow constructor order. p2 is unused, and the companion instance is the only instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ResendXmppMessageDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessageUseCase> {
  /**
   * The UI qualifier on the CoroutineContext lookup selects that named binding rather than an
   * unqualified CoroutineContext.
   */
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessageUseCase =
      me.solvotix.android.domain.usecase.messaging.usecase.xmpp.ResendXmppMessageUseCase(
      p1.get<me.solvotix.android.domain.repo.ConversationRepo>(),
      p1.get<me.solvotix.android.domain.repo.MessageRepo>(),
      p1.get<me.solvotix.android.presentation.messaging.base.MessageBroadcastManager>(),
      p1.get<kotlin.coroutines.CoroutineContext>(UI),
      p1.get<me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendXmppMessageUseCase>(),
      p1.get<me.solvotix.android.domain.usecase.GetUTCTimestampUseCase>(),
      p1.get<me.solvotix.android.domain.repo.ChatHistoryRepo>()
      )

  companion object {
    val instance: ResendXmppMessageDefinition = ResendXmppMessageDefinition()
  }
}
