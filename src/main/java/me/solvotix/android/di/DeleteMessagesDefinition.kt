/*
 * Supplies Koin with a DeleteMessagesUseCase built from the message repository and broadcast
 * manager found in the given scope. The constructor is private, so only the companion instance
 * exists.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class DeleteMessagesDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.messaging.usecase.DeleteMessagesUseCase> {
  /**
   * Kotlin evaluates arguments left to right, so MessageRepo is looked up before
   * MessageBroadcastManager. p2 is unused.
   */
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.messaging.usecase.DeleteMessagesUseCase =
      me.solvotix.android.domain.usecase.messaging.usecase.DeleteMessagesUseCase(
      p1.get<me.solvotix.android.domain.repo.MessageRepo>(),
      p1.get<me.solvotix.android.presentation.messaging.base.MessageBroadcastManager>()
      )

  companion object {
    val instance: DeleteMessagesDefinition = DeleteMessagesDefinition()
  }
}
