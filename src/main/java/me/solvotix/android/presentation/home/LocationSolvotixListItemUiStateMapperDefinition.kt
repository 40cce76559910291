/*
 * Supplies Koin with a LocationSolvotixListItemUiStateMapper built with no arguments, so the scope
 * and parameters go unused.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.LocationSolvotixListItemUiStateMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationSolvotixListItemUiStateMapperDefinition : (Scope, DefinitionParameters) -> LocationSolvotixListItemUiStateMapper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationSolvotixListItemUiStateMapper {
        // Each call creates a new mapper object.
        return LocationSolvotixListItemUiStateMapper()
    }

}
