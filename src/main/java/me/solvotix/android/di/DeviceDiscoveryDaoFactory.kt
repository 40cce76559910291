/*
 * Hands out the discovery DAO from the singleton AppDatabase, calling deviceDiscoveryDao() on each
 * request.
 */
package me.solvotix.android.di

import me.solvotix.android.data.database.AppDatabase
import org.koin.dsl.module

val deviceDiscoveryDaoModule = module {
    factory { get<AppDatabase>().deviceDiscoveryDao() }
}
