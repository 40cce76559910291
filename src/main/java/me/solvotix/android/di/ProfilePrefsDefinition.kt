/*
 * Constructs ProfilePrefs around the Android context held by Koin; nothing else is resolved and
 * the definition parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfilePrefsDefinition: (Scope, DefinitionParameters) -> ProfilePrefs {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfilePrefs {
        return ProfilePrefs(
            context = scope.androidContext()
        )
    }
}
