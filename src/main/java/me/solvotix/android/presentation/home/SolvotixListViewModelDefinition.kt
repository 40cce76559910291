/*
 * Koin definition that builds SolvotixListViewModel from a mode and a datetime period supplied by
 * the caller. It then adds six dependencies, each resolved from the scope by the type of its
 * constructor parameter.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListViewModel
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SolvotixListViewModelDefinition : Function2<Scope, DefinitionParameters, SolvotixListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SolvotixListViewModel {
        // Both values are taken by position, so the caller must pass the mode first and the period
        // second.
        val mode = params.component1<SolvotixListUiStateDataSource.Mode>()
        val dateTimePeriod = params.component2<SolvotixListDatetimePeriod>()
        return SolvotixListViewModel(
            mode,
            dateTimePeriod,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
