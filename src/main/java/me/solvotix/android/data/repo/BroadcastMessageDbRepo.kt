package me.solvotix.android.data.repo

import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.dao.BroadcastMessageDao
import me.solvotix.android.data.database.entity.BroadcastMessage
import me.solvotix.android.domain.repo.BroadcastMessageRepo
import kotlin.coroutines.CoroutineContext

/**
 * Every call runs its DAO work in io, so callers on any dispatcher can use this repo.
 */
class BroadcastMessageDbRepo(
    private val dao: BroadcastMessageDao,
    private val io: CoroutineContext
) : BroadcastMessageRepo {
    override suspend fun createBroadcastMessage(message: BroadcastMessage) = withContext(io) {
        // A failed insert throws to the caller; an insert the DAO skips returns an id of -1
        runCatching {
            dao.createMessage(message)
        }.getOrThrow().takeIf { it != -1L }?.let {
            message.copy(id = it)
        }
        // Callers get Unit whenever the insert returns, whatever id it gave.
        Unit
    }

    override suspend fun deleteSentMessages() = withContext(io) {
        dao.deleteSentMessages()
    }

    override suspend fun getMessagesToSend() = withContext(io) {
        dao.getMessagesToSend()
    }

    override suspend fun markMessageAsSent(message: BroadcastMessage) = withContext(io) {
        dao.updateMessage(message.copy(sent = true))
    }
}
