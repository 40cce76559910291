/*
 * Builds a SoundPlayerProvider from the Android context registered with Koin, ignoring any
 * definition parameters passed in.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.SoundPlayerProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val soundPlayerProviderDefinition: Scope.(DefinitionParameters) -> SoundPlayerProvider = { _: DefinitionParameters ->
    SoundPlayerProvider(androidContext())
}
