/*
 * Creates a MessageDbRepo per request from one by-type dependency plus the IO-qualified one.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.MessageDbRepo
import org.koin.dsl.module

val dbModule = module {
    factory { MessageDbRepo(get(), get(IO)) }
}
