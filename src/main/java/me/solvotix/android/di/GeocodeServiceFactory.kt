/*
 * Registers one FrameworkGeocodeService as GeocodeService, built from the application context and
 * the IO-qualified dependency, so callers see only the interface.
 */
package me.solvotix.android.di

import me.solvotix.android.data.location.FrameworkGeocodeService
import me.solvotix.android.data.location.GeocodeService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val geoCodeServiceModule = module {
    single<GeocodeService> { FrameworkGeocodeService(androidContext(), get(IO)) }
}
