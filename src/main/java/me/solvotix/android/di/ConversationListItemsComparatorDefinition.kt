/*
 * Supplies Koin with a creation function that builds a ConversationListItemsComparator around an
 * EncryptedPrefsInteractor taken from the container.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.ConversationListItemsComparator

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for
 * [me.solvotix.android.domain.usecase.messaging.interactor.ConversationListItemsComparator]
 */
internal object ConversationListItemsComparatorDefinition :
    Function2<Scope, DefinitionParameters, ConversationListItemsComparator> {
  /**
   * Resolves EncryptedPrefsInteractor from the given scope before constructing the comparator, so
   * resolution fails unless that interactor's definition is reachable from this scope.
   */
  override fun invoke(`$this$single`: Scope, `it`: DefinitionParameters):
      ConversationListItemsComparator =
      ConversationListItemsComparator(`$this$single`.get<EncryptedPrefsInteractor>())
}
