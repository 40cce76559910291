/*
 * Stores and reads app log entries through a LogsDao, running every call on the injected io
 * dispatcher with withContext so callers need not switch threads themselves. Each method is a thin
 * wrapper, and what cleanUp removes is decided by the DAO.
 */
package me.solvotix.android.data.repo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.dao.LogsDao
import me.solvotix.android.data.database.entity.LogEntry
import me.solvotix.android.domain.repo.LogsRepo

class LogsDbRepo(
    private val logsDao: LogsDao,
    private val io: CoroutineDispatcher
) : LogsRepo {

    override suspend fun addEntry(message: String) {
        withContext(io) {
            // The timestamp is taken as wall-clock milliseconds at the moment of insertion, not
            // when the message was produced.
            logsDao.insert(LogEntry(timestamp = System.currentTimeMillis(), message = message))
        }
    }

    override suspend fun getEntryCount() = withContext(io) {
        logsDao.getEntryCount()
    }

    override suspend fun getLogs(fromIndex: Int, count: Int) = withContext(io) {
        logsDao.getLogs(fromIndex, count)
    }

    override suspend fun deleteAll() = withContext(io) {
        logsDao.deleteAll()
    }

    override suspend fun cleanUp() = withContext(io) {
        logsDao.cleanUp()
    }

    override suspend fun getAll() = withContext(io) {
        logsDao.getAll()
    }
}
