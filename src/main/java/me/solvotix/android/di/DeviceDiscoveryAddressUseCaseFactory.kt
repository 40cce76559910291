/*
 * Creates a new DeviceDiscoveryAddressUseCase per injection and resolves both constructor
 * arguments by type.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.DeviceDiscoveryAddressUseCase
import org.koin.dsl.module

val deviceDiscoveryUseCases = module {
    factory { DeviceDiscoveryAddressUseCase(get(), get()) }
}
