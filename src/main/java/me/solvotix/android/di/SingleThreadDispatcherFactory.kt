/*
 * Koin definition creating a coroutine dispatcher backed by one dedicated thread named
 * SINGLE_THREAD.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext
import org.koin.core.definition.Definition

val SingleThreadDispatcherFactory: Definition<CoroutineDispatcher> = {
    newSingleThreadContext("SINGLE_THREAD")
}
