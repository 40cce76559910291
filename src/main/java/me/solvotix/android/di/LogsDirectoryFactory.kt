/*
 * Supplies the directory File for logs and prefers app-specific external storage.
 */
package me.solvotix.android.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.io.File

class LogsDirectoryFactory : Function2<Scope, DefinitionParameters, File> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): File {
        val context = scope.androidContext()
        val dir = context.getExternalFilesDir("logs")
        // getExternalFilesDir returns null when shared storage is unavailable, so this falls back
        // to a logs folder under the internal cache. The fallback directory is not created here.
        return dir ?: File(context.cacheDir, "logs")
    }

    companion object {
        val instance = LogsDirectoryFactory()
    }
}
