/*
 * Builds a BottomNavigationViewModel for Koin by resolving its three dependencies from the given
 * scope. The definition parameters are ignored, so every call resolves the same way.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.messaging.interactor.UnreadConversationsCountInteractor
import me.solvotix.android.presentation.home.bottom.BottomNavigationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BottomNavigationViewModelFactory : Function2<Scope, DefinitionParameters, BottomNavigationViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): BottomNavigationViewModel {
        // Arguments are passed by position, so this order must match the constructor's order:
        // profile repository, message repository, then unread-count interactor.
        return BottomNavigationViewModel(
            scope.get<ProfileRepository>(null, null),
            scope.get<MessageRepo>(null, null),
            scope.get<UnreadConversationsCountInteractor>(null, null),
        )
    }
}
