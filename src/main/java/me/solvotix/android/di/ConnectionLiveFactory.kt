/*
 * Exposes the singleton ConnectivityService's connectionLive as its own singleton, read once on
 * first lookup.
 */
package me.solvotix.android.di

import me.solvotix.android.data.network.ConnectivityService
import org.koin.dsl.module

internal val connectivityLiveModule = module {
    single { get<ConnectivityService>().connectionLive }
}
