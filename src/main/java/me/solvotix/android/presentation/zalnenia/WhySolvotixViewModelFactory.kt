/*
 * Builds a WhySolvotixViewModel with the profile interactor taken from the Koin scope; the
 * definition parameters are ignored.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.settings.WhySolvotixViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WhySolvotixViewModelFactory : (Scope, DefinitionParameters) -> WhySolvotixViewModel {

    override operator fun invoke(scope: Scope, params: DefinitionParameters): WhySolvotixViewModel {
        // The lookup runs on every invocation, so each new view model gets whatever instance the
        // scope resolves for that type at that moment.
        return WhySolvotixViewModel(
            profileInteractor = scope.get()
        )
    }
}
