/*
 * Keeps one LogsSender, built from the application context, the dependency named LOGS_DIRECTORY
 * and one more by type.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.LogsSender
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val logsSenderModule = module {
    single { LogsSender(androidContext(), get(named("LOGS_DIRECTORY")), get()) }
}
