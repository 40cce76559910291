/*
 * Koin definition that builds an UnreadConversationsCountInteractor from the ConversationRepo in
 * the given scope. BottomNavigationViewModelFactory resolves this interactor in turn, so this
 * binding must be registered for that view model to be created.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.usecase.messaging.interactor.UnreadConversationsCountInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UnreadConversationsCountInteractorFactory : Function2<Scope, DefinitionParameters, UnreadConversationsCountInteractor> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UnreadConversationsCountInteractor {
        return UnreadConversationsCountInteractor(
            scope.get<ConversationRepo>(null, null),
        )
    }
}
