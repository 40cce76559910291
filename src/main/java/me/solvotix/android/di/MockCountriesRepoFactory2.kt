/*
 * Builds a MockCountriesRepo from the Android context registered with Koin alone, ignoring any
 * definition parameters passed in.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.MockCountriesRepo
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val mockCountriesRepoFactory2: Scope.(DefinitionParameters) -> MockCountriesRepo = { _: DefinitionParameters ->
    MockCountriesRepo(androidContext())
}
