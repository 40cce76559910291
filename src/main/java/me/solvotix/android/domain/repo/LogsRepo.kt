package me.solvotix.android.domain.repo

import me.solvotix.android.data.database.entity.LogEntry

/**
 * Interface for log entries database.
 */
interface LogsRepo {
    suspend fun getEntryCount(): Int
    /**
     * Removes every entry, unlike cleanUp, which deletes only the oldest ones above the cap.
     */
    suspend fun deleteAll()

    /**
     * Insert LogEntry message to database
     *
     * @param message Log message to insert
     */
    suspend fun addEntry(message: String)
    /**
     * Returns all entries unpaged; use getLogs for bounded reads.
     */
    suspend fun getAll(): List<LogEntry>

    /**
     * Delete old log entries and ensure the total count is less than
     * [LogEntryDao.MAX_LOG_COUNT]. If more entries are present than
     * [LogEntryDao.MAX_LOG_COUNT], older entries are deleted until
     * the total count equals [LogEntryDao.MAX_LOG_COUNT].
     */
    suspend fun cleanUp(): Int

    /**
     * Get a list of logs.
     *
     * @param limit The maximum number of entries to fetch.
     * @param offset The offset from the beginning of the query, ordered by log timestamps.
     * @return a list of logs
     */
    suspend fun getLogs(limit: Int, offset: Int): List<LogEntry>
}
