package me.solvotix.android.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One line of the app's log (logs table of LogsDatabase).
 */
@Entity(tableName = "logs")
data class LogEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val message: String
)
