/*
 * Adds the coin_distribution_device table to move the schema from 12 to 13 and leaves every
 * existing table and view as it is.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
val MIGRATION_12_13 = object : Migration(12, 13) {
    // Every column except id is NOT NULL with no default, so each insert must supply all of them.
    // AUTOINCREMENT assigns id.
    override fun migrate(database: SupportSQLiteDatabase) {

        // coin_distribution_device
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `coin_distribution_device` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`nickname` TEXT NOT NULL, " +
                    "`coinCode` TEXT NOT NULL, " +
                    "`deviceId` TEXT NOT NULL, " +
                    "`lat` REAL NOT NULL, " +
                    "`lon` REAL NOT NULL, " +
                    "`timestamp` INTEGER NOT NULL, " +
                    "`sent` INTEGER NOT NULL)"
        )

    }
}
