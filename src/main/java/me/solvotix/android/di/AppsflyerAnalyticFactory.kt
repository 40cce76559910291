/*
 * Builds an AppsflyerAnalytic for Koin from the Android context held by the calling scope,
 * ignoring any definition parameters.
 */
package me.solvotix.android.di

import me.solvotix.android.base.analytics.AppsflyerAnalytic

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val appsflyerAnalyticFactory: (Scope, DefinitionParameters) -> AppsflyerAnalytic =
    { scope, _ ->
        AppsflyerAnalytic(context = scope.androidContext())
    }
