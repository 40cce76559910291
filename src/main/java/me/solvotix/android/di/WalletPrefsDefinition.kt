/*
 * Constructs WalletPrefs around the Android context held by Koin; nothing else is resolved and the
 * definition parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.data.sharedpreferences.WalletPrefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WalletPrefsDefinition: (Scope, DefinitionParameters) -> WalletPrefs {
    override fun invoke(scope: Scope, params: DefinitionParameters): WalletPrefs {
        return WalletPrefs(
            context = scope.androidContext()
        )
    }
}
