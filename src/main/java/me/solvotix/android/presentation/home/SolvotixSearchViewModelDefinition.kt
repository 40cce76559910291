/*
 * Koin definition that builds SolvotixSearchViewModel from four dependencies resolved from the
 * scope, each found by the type of its constructor parameter.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SolvotixSearchViewModelDefinition : Function2<Scope, DefinitionParameters, SolvotixSearchViewModel> {
    /**
     * Definition parameters are accepted to match the definition shape but are never read.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SolvotixSearchViewModel {
        return SolvotixSearchViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
