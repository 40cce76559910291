/*
 * Supplies the logs DAO on each request, taken from LogsDatabase rather than AppDatabase.
 */
package me.solvotix.android.di

import me.solvotix.android.data.database.LogsDatabase
import org.koin.dsl.module

val logsModule = module {
    factory { get<LogsDatabase>().logsDao() }
}
