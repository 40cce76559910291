/*
 * Moves the schema from version 1 to 2 by creating the broadcast_message table.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing broadcast_message table as it is. AUTOINCREMENT fills
        // id.
        database.execSQL("CREATE TABLE IF NOT EXISTS `broadcast_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `type` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `text` TEXT)")
    }
}
