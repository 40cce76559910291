/*
 * Keeps log entries in their own Room database file, apart from the app data database.
 */
package me.solvotix.android.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import me.solvotix.android.data.database.dao.LogsDao
import me.solvotix.android.data.database.entity.LogEntry

@Database(entities = [LogEntry::class],
        exportSchema = true,
        version = LogsDatabase.DB_VERSION)
abstract class LogsDatabase : RoomDatabase() {
    abstract fun logsDao(): LogsDao

    companion object {
        const val DB_VERSION = 12
        const val DB_NAME = "prox_logs_database"

        /**
         * No migrations are registered, so a file left at an older version than DB_VERSION makes
         * Room throw when it opens.
         */
        fun create(context: Context): LogsDatabase =
            Room.databaseBuilder(context, LogsDatabase::class.java, DB_NAME).build()
    }
}
