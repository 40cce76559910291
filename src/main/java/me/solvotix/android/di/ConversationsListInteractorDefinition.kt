/*
 * Builds a ConversationsListInteractor for Koin from four dependencies looked up in the given
 * scope and passed in constructor order. The private constructor leaves the companion instance as
 * the only instance.
 */
package me.solvotix.android.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ConversationsListInteractorDefinition private constructor() : Function2<Scope, DefinitionParameters, me.solvotix.android.domain.usecase.messaging.interactor.ConversationsListInteractor> {
  /**
   * Each call looks up the four dependencies and constructs a new interactor. p2 is never read, so
   * any parameters passed at injection time have no effect.
   */
  override fun invoke(
      p1: Scope,
      p2: DefinitionParameters
  ): me.solvotix.android.domain.usecase.messaging.interactor.ConversationsListInteractor =
      me.solvotix.android.domain.usecase.messaging.interactor.ConversationsListInteractor(
      p1.get<me.solvotix.android.domain.repo.ConversationRepo>(),
      p1.get<me.solvotix.android.domain.repo.BTDeviceRepository>(),
      p1.get<me.solvotix.android.domain.repo.ProfileRepository>(),
      p1.get<me.solvotix.android.domain.usecase.messaging.interactor.ConversationListItemsComparator>()
      )

  companion object {
    val instance: ConversationsListInteractorDefinition =
        ConversationsListInteractorDefinition()
  }
}
