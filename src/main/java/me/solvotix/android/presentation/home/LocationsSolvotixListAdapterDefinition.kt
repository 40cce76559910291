/*
 * Koin definition creating a LocationsSolvotixListAdapter with no dependencies.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.adapter.LocationsSolvotixListAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Because it is internal, only this module can reference the definition when building its Koin
 * modules.
 */
internal val LocationsSolvotixListAdapterDefinition:
        Scope.(DefinitionParameters) -> LocationsSolvotixListAdapter = {
    LocationsSolvotixListAdapter()
}
