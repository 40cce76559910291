/*
 * Builds a BTScanner for Koin, resolving all six constructor arguments by inferred type from the
 * scope and ignoring the definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.BTScanner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val btScannerDefinition: Scope.(DefinitionParameters) -> BTScanner = { _: DefinitionParameters ->
    BTScanner(get(), get(), get(), get(), get(), get())
}
