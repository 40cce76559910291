/*
 * Koin definition that builds ListViewModel from three caller-supplied parameters followed by
 * fourteen dependencies resolved from the scope.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.di.LOCALIZED_RESOURCES
import me.solvotix.android.presentation.lannerex.list.ListFragment
import me.solvotix.android.presentation.lannerex.list.ListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListViewModelDefinition : Function2<Scope, DefinitionParameters, ListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ListViewModel {
        // Parameters are read by position, so callers must pass the start date, end date and group
        // mode in exactly this order and with these types.
        val startDate = params.component1<Long>()
        val endDate = params.component2<Long>()
        val groupMode = params.component3<ListFragment.GroupMode>()
        // One of the fourteen lookups uses the LOCALIZED_RESOURCES qualifier instead of resolving
        // by type alone.
        return ListViewModel(
            startDate, endDate, groupMode,
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(LOCALIZED_RESOURCES),
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get()
        )
    }
}
