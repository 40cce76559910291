/*
 * Builds a ProxFileManager from the application context held by the Koin scope; call parameters
 * are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.data.file.ProxFileManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class FileManagerProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // androidContext() returns the context given to Koin at start-up, so this fails if none
        // was registered.
        return ProxFileManager(
            appContext = scope.androidContext()
        )
    }

    companion object {
        val instance = FileManagerProvider()
    }
}
