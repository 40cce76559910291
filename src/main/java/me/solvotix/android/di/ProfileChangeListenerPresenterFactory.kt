/*
 * Creates a new ProfileChangeListenerPresenter per injection and resolves all four constructor
 * arguments by type.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.bluetooth.ProfileChangeListenerPresenter
import org.koin.dsl.module

val presentersModule = module {
    factory { ProfileChangeListenerPresenter(get(), get(), get(), get()) }
}
