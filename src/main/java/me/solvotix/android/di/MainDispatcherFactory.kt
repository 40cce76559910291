/*
 * Makes Dispatchers.Main the unqualified CoroutineDispatcher, so a plain get() of that type
 * returns the main dispatcher.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

internal val mainDispatcherModule = module {
    single<CoroutineDispatcher> { Dispatchers.Main }
}
