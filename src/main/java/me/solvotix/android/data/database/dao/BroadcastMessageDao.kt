/*
 * Works as a queue of outgoing broadcasts: rows are inserted unsent, read back in id order,
 * flagged as sent by nickname and deleted in bulk once sent.
 */
package me.solvotix.android.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import me.solvotix.android.data.database.entity.BroadcastMessage

@Dao
abstract class BroadcastMessageDao {
    /**
     * Returns the row id of the new message.
     */
    @Insert
    abstract suspend fun createMessage(message: BroadcastMessage): Long

    @Query("DELETE FROM broadcast_message WHERE sent = 1")
    abstract suspend fun deleteSentMessages()

    @Query("SELECT * FROM broadcast_message WHERE sent = 0 ORDER BY id")
    abstract suspend fun getMessagesToSend(): List<BroadcastMessage>

    /**
     * Flags every queued row with this nickname as sent, not just one message.
     */
    @Query("UPDATE broadcast_message SET sent = 1 where nickname = :nickName")
    abstract suspend fun markSent(nickName: String)

    @Delete
    abstract suspend fun deleteMessage(message: BroadcastMessage)

    @Update
    abstract suspend fun updateMessage(message: BroadcastMessage)
}
