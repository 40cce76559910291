/*
 * Registers one Room AppDatabase in Koin, built with a list of schema migrations. Other modules,
 * such as the DAO factories, fetch the same instance through get<AppDatabase>().
 */
package me.solvotix.android.di

import androidx.room.Room
import me.solvotix.android.data.database.AppDatabase
import me.solvotix.android.data.database.migrations.MIGRATION_1_2
import me.solvotix.android.data.database.migrations.MIGRATION_2_3
import me.solvotix.android.data.database.migrations.MIGRATION_3_4
import me.solvotix.android.data.database.migrations.MIGRATION_4_5
import me.solvotix.android.data.database.migrations.MIGRATION_5_6
import me.solvotix.android.data.database.migrations.MIGRATION_6_7
import me.solvotix.android.data.database.migrations.MIGRATION_7_8
import me.solvotix.android.data.database.migrations.MIGRATION_8_9
import me.solvotix.android.data.database.migrations.MIGRATION_9_10
import me.solvotix.android.data.database.migrations.MIGRATION_10_11
import me.solvotix.android.data.database.migrations.MIGRATION_11_12
import me.solvotix.android.data.database.migrations.MIGRATION_12_13
import me.solvotix.android.data.database.migrations.MIGRATION_13_14
import me.solvotix.android.data.database.migrations.MIGRATION_14_15
import me.solvotix.android.data.database.migrations.MIGRATION_15_16
import me.solvotix.android.data.database.migrations.MIGRATION_16_17
import me.solvotix.android.data.database.migrations.MIGRATION_17_18
import me.solvotix.android.data.database.migrations.MIGRATION_18_19
import me.solvotix.android.data.database.migrations.MIGRATION_20_19
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin creates the definition below the first time it is requested, not when the module loads.
 */
internal val appStorageModule = module {
    // The single keeps one database object per Koin container, so all DAOs handed out share its
    // connections.
    single {
        // The file name is the third argument. When the stored schema version differs from
        // AppDatabase's version, Room runs the listed migrations in order; for example, a version
        // 3 file runs 3→4, then 4→5, and so on. If Room finds no path, opening fails, because this
        // builder sets no destructive fallback.
        Room
            .databaseBuilder(
                androidContext(),
                AppDatabase::class.java,
                "prox_database"
            ).addMigrations(
                MIGRATION_1_2, MIGRATION_2_3,
                MIGRATION_3_4, MIGRATION_4_5,
                MIGRATION_5_6, MIGRATION_6_7,
                MIGRATION_7_8, MIGRATION_8_9,
                MIGRATION_9_10, MIGRATION_10_11,
                MIGRATION_11_12, MIGRATION_12_13,
                MIGRATION_13_14, MIGRATION_14_15,
                MIGRATION_15_16, MIGRATION_16_17,
                MIGRATION_17_18, MIGRATION_18_19,
                MIGRATION_20_19
            )
            .build()
    }

}
