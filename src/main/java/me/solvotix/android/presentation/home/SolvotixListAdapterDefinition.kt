package me.solvotix.android.presentation.home

import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.LocationsSolvotixListAdapter
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.SolvotixListAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers pass a LocationsSolvotixListAdapter first and a no-argument function second. Type erasure
 * leaves the function's return type unchecked.
 */
internal val SolvotixListAdapterDefinition: Scope.(DefinitionParameters) -> SolvotixListAdapter = {
    SolvotixListAdapter(
        it.elementAt(0, LocationsSolvotixListAdapter::class),
        it.elementAt(1, Function0::class),
        get(AvatarProvider::class)
    )
}
