/*
 * Exposes the WorkManager for the app's Android context as a Koin binding.
 */
package me.solvotix.android.di

import androidx.work.WorkManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WorkManagerDefinition : (Scope, DefinitionParameters) -> WorkManager {

    /**
     * WorkManager.getInstance returns the process-wide instance, so every resolution of this
     * binding refers to that same manager.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): WorkManager = WorkManager.getInstance(scope.androidContext())
}
