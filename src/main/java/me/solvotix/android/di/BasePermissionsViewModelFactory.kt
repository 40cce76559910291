/*
 * Creates a BasePermissionsViewModel bound to the Android Application held by the Koin scope; the
 * definition parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.BasePermissionsViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val basePermissionsViewModelFactory: (Scope, DefinitionParameters) -> BasePermissionsViewModel =
    { scope, _ ->
        BasePermissionsViewModel(
            application = scope.androidApplication()
        )
    }
