/*
 * Koin definition that builds CalendarViewModel from the Koin Android context's resources and
 * ignores the parameters.
 */
package me.solvotix.android.presentation.zalnenia

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CalendarViewModelDefinition : (Scope, DefinitionParameters) -> CalendarViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): CalendarViewModel =
        CalendarViewModel(scope.androidContext().resources)
}
