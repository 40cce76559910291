/*
 * Koin factory that builds a MockCountriesRepo from the Android context held by the calling scope,
 * ignoring any parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.MockCountriesRepo

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val mockCountriesRepoFactory: (Scope, DefinitionParameters) -> MockCountriesRepo =
    { scope, _ ->
        MockCountriesRepo(context = scope.androidContext())
    }
