/*
 * Room DAO for the logs table that counts, reads all or one page, inserts and clears rows, and
 * trims the table to the newest 20000 ids by finding a cutoff id and deleting everything below it
 * inside one transaction.
 */
package me.solvotix.android.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import me.solvotix.android.data.database.entity.LogEntry
import timber.log.Timber

@Dao
interface LogsDao {

    @Query("SELECT count(*) FROM logs")
    suspend fun getEntryCount(): Int

    @Query("SELECT * FROM logs")
    suspend fun getAll(): List<LogEntry>

    @Query("SELECT * FROM logs LIMIT :limit OFFSET :offset")
    suspend fun getLogs(limit: Int, offset: Int): List<LogEntry>

    @Insert
    suspend fun insert(logEntry: LogEntry)

    @Query("DELETE FROM logs")
    suspend fun deleteAll()

    // Lowest id among the newest 20000 entries; everything below it gets removed.
    @Query("SELECT min(id) FROM (SELECT id FROM logs ORDER BY id DESC LIMIT 20000)")
    suspend fun getMinimalTimestampToDelete(): Long?

    @Query("DELETE FROM logs WHERE id < :minId")
    suspend fun cleanUpProtected(minId: Long): Int

    @Transaction
    suspend fun cleanUp(): Int {
        // With ids 1..25000 the cutoff is 5001, so 5000 rows go; an empty table yields null, so
        // the cutoff falls back to 1.
        val minId = getMinimalTimestampToDelete() ?: 1
        Timber.d("minId(): $minId")
        // Room returns the number of rows deleted.
        return cleanUpProtected(minId)
    }
}
