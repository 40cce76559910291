/*
 * Adds media_image_width and media_image_height to media_link, each INTEGER NOT NULL DEFAULT 0, so
 * existing rows read 0 for both.
 */
package me.solvotix.android.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // media_link
        database.execSQL(
            "ALTER TABLE media_link " +
                    "ADD COLUMN media_image_width " +
                    "INTEGER DEFAULT 0 NOT NULL"
        )

        // SQLite's ALTER TABLE adds one column per statement, which is why there are two calls.
        database.execSQL(
            "ALTER TABLE media_link " +
                    "ADD COLUMN media_image_height " +
                    "INTEGER DEFAULT 0 NOT NULL"
        )

    }
}
