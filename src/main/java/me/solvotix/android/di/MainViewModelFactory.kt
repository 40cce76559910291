/*
 * Koin factory that creates a MainViewModel bound to the Android Application held by the scope;
 * definition parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.MainViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val mainViewModelFactory: (Scope, DefinitionParameters) -> MainViewModel =
    { scope, _ ->
        MainViewModel(
            application = scope.androidApplication()
        )
    }
