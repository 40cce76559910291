/*
 * Creates a DeviceDiscoveryDBRepo per request from one by-type dependency plus the IO-qualified
 * one.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.DeviceDiscoveryDBRepo
import org.koin.dsl.module

val discoveryDbModule = module {
    factory { DeviceDiscoveryDBRepo(get(), get(IO)) }
}
