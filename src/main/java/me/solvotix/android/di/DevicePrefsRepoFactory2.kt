/*
 * Builds a DevicePrefsRepo from a single dependency resolved by inferred type, ignoring definition
 * parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.DevicePrefsRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val devicePrefsRepoFactory2: Scope.(DefinitionParameters) -> DevicePrefsRepo = { _: DefinitionParameters ->
    DevicePrefsRepo(get())
}
