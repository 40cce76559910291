/*
 * Koin definition for LocationsDataSource.Factory, fed by the LocationCountInteractor binding.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.domain.usecase.LocationCountInteractor
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.LocationsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection are ignored, and only the interactor is resolved from the scope.
 */
val LocationsDataSourceFactoryDefinition: Scope.(DefinitionParameters) -> LocationsDataSource.Factory = {
    LocationsDataSource.Factory(get(LocationCountInteractor::class))
}
