/*
 * Hands Koin the shared Dispatchers.Default, so no new thread pool is made on each lookup.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.definition.Definition

object DefaultDispatcherDefinition {

    val instance: Definition<CoroutineDispatcher> = {
        Dispatchers.Default
    }
}
