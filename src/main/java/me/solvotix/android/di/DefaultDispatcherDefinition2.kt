/*
 * Answers CoroutineDispatcher requests with the shared Dispatchers.Default pool, meant for
 * CPU-bound coroutine work off the main thread.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DefaultDispatcherDefinition2: (Scope, DefinitionParameters) -> CoroutineDispatcher {
    override fun invoke(scope: Scope, params: DefinitionParameters): CoroutineDispatcher {
        return Dispatchers.Default
    }
}
