/*
 * Supplies Dispatchers.IO as the CoroutineDispatcher; kotlinx.coroutines holds that one shared
 * dispatcher, so every call returns the same object.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IoDispatcherFactory : Function2<Scope, DefinitionParameters, CoroutineDispatcher> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
