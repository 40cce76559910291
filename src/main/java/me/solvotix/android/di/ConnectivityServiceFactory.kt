/*
 * Binds ConnectivityService to one FrameworkConnectivityService built from the application
 * context, so every consumer, including connectivityLiveModule, shares that instance.
 */
package me.solvotix.android.di

import me.solvotix.android.data.network.ConnectivityService
import me.solvotix.android.data.network.FrameworkConnectivityService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val connectivityModule = module {
    single<ConnectivityService> { FrameworkConnectivityService(androidContext()) }
}
