/*
 * Builds a BTServicesDiscoverer for Koin from the Android context registered with Koin and two
 * more dependencies resolved by inferred type, ignoring definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.BTServicesDiscoverer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val btServicesDiscovererDefinition: Scope.(DefinitionParameters) -> BTServicesDiscoverer = { _: DefinitionParameters ->
    BTServicesDiscoverer(
        androidContext(),
        get(),
        get()
    )
}
