/*
 * Koin definition that builds DebugFakeLocationMapViewModel from two dependencies, each resolved
 * from the scope by the type of its constructor parameter; definition parameters are never read.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.zalnenia.settings.debuglocation.DebugFakeLocationMapViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DebugFakeLocationMapViewModelDefinition : Function2<Scope, DefinitionParameters, DebugFakeLocationMapViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DebugFakeLocationMapViewModel {
        return DebugFakeLocationMapViewModel(
            scope.get(),
            scope.get()
        )
    }
}
