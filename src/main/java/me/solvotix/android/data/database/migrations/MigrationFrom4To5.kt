/*
 * Moves the schema from version 4 to 5 by adding a nullable media_raw_link column to media_link.
 * Existing rows get NULL.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE media_link ADD COLUMN media_raw_link TEXT")
    }
}
