package me.solvotix.android.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MediaLinkData
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.UnreadMessageCountWithId
import timber.log.Timber

@Dao
abstract class MessageDao {

    /**
     * A duplicate primary key throws instead of overwriting.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertMessage(message: Message): Long

    /**
     * A link row that conflicts is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLinks(data: List<MediaLinkData>): List<Long>


    /**
     * Newest first; limit 20 with offset 40 returns the third page.
     */
    @Query("SELECT * FROM message WHERE message.conversation_id = :conversationId ORDER BY date DESC LIMIT :limit OFFSET :offset")
    abstract suspend fun getMessagesWithLinks(conversationId: Long, offset: Int, limit: Int): List<MessageWithLinks>

    @Query("SELECT * FROM message WHERE message.conversation_id IN (SELECT id from conversation WHERE nickname = :nickname) ORDER BY date DESC LIMIT :limit OFFSET :offset")
    abstract suspend fun getMessagesWithLinks(nickname: String, offset: Int, limit: Int): List<MessageWithLinks>

    /**
     * Note the argument order is offset before limit, unlike the other paged queries. The default
     * maxDate puts no upper bound on date.
     */
    @Query("SELECT * FROM message WHERE message.conversation_id = :conversationId AND incoming = 1 AND read = 0 AND date <= :maxDate ORDER BY date ASC LIMIT :limit OFFSET :offset")
    abstract suspend fun getUnreadMessages(conversationId: Long, offset: Int, limit: Int, maxDate: Long = Long.MAX_VALUE): List<MessageWithLinks>

    /**
     * Every link of the message gets the same size.
     */
    @Query("UPDATE media_link SET media_image_width = :mediaImageWidth, media_image_height = :mediaImageHeight WHERE message_id = :messageId")
    abstract suspend fun updateMediaLinkPreviewSize(messageId: Long, mediaImageWidth: Int, mediaImageHeight: Int)

    /**
     * Outgoing messages left at status 0 become 2, which is the status getUnsentMessages selects
     * for resending.
     */
    @Query("UPDATE message SET delivered_status = 2 WHERE incoming = 0 AND (delivered_status = 0 OR delivered_status IS NULL)")
    abstract suspend fun markAllNotSendWithError()

    @Query("DELETE FROM message WHERE type = 4 OR type = 5") // Delete all disconnects
    abstract suspend fun deleteDisconnectedMessages()

    @Query("SELECT * FROM message WHERE message.conversation_id = :conversationId AND type = 1 AND delivered_status = 2 AND send_type = :sendType ORDER BY date ASC")
    abstract fun getUnsentMessages(conversationId: Long, sendType: Int): List<MessageWithLinks>

    @Delete
    abstract suspend fun deleteMessage(message: Message)

    @Delete
    abstract suspend fun deleteMessages(messages: List<Message>)

    @Query("SELECT * FROM message WHERE id = :id")
    abstract suspend fun getMessage(id: Long): MessageWithLinks?

    @Query("SELECT * FROM message WHERE conversation_id = :conversationId AND remote_uuid = :uuid")
    abstract suspend fun getMessage(conversationId: Long, uuid: String): MessageWithLinks?

    @Query("SELECT delivered_status FROM message WHERE message.id == :id")
    abstract suspend fun getMessageDeliveredStatus(id: Long): MessageDeliveredStatus?

    @Update
    abstract suspend fun updateMessageProtected(message: Message)

    @Update
    abstract suspend fun updateMessagesProtected(messages: List<Message>)


    @Query("DELETE FROM message WHERE conversation_id = :conversationId")
    abstract suspend fun deleteAllMessagesByConversationId(conversationId: Long)

    /**
     * Includes messageId, excludes lastMessageId, newest id first.
     */
    @Query("SELECT * FROM message WHERE conversation_id = :conversationId AND id >= :messageId AND id < :lastMessageId ORDER BY id DESC")
    abstract suspend fun getMessageByMessageId(conversationId: Long, lastMessageId: Long, messageId: Long): List<MessageWithLinks>

    @Query("SELECT COUNT(*) FROM message WHERE incoming = 1 AND read = 0")
    abstract fun getUnreadMessageCountLive(): LiveData<Int>

    /**
     * The count covers unread incoming messages in every conversation, while the id is the oldest
     * unread one in this conversation only; with none unread here there is no row, so the value is
     * null.
     */
    @Query("SELECT id, (SELECT COUNT(*) FROM message WHERE incoming = 1 AND read = 0) AS count FROM message WHERE conversation_id = :conversationId AND incoming = 1 AND read = 0 ORDER BY id LIMIT 1 ")
    abstract fun getUnreadMessageCountWithIdLive(conversationId: Long): LiveData<UnreadMessageCountWithId>

    @Query("SELECT id, (SELECT COUNT(*) FROM message WHERE incoming = 1 AND read = 0) AS count FROM message WHERE incoming = 1 AND read = 0 ORDER BY id LIMIT 1 ")
    abstract fun getUnreadMessageCountWithIdLive(): LiveData<UnreadMessageCountWithId>

    /**
     * The query is put inside LIKE as is, so % and _ in it act as wildcards, and an empty query
     * matches every row with non-null text.
     */
    @Query("SELECT * FROM message WHERE conversation_id = :conversationId AND text LIKE '%' || :query || '%' ORDER BY date ASC")
    abstract suspend fun findMessages(conversationId: Long, query: String): List<MessageWithLinks>

    /**
     * "Last" follows id, not date; updateMessageDeliveredStatus rewrites date, so the two orders
     * can differ.
     */
    @Query("SELECT * FROM message WHERE conversation_id = :conversationId ORDER BY ID DESC LIMIT 1")
    abstract suspend fun getLastMessage(conversationId: Long): MessageWithLinks?


    @Transaction
    open suspend fun markAllAsRead(conversationId: Long, maxDate: Long = Long.MAX_VALUE): List<MessageWithLinks> {
        // A limit of Int.MAX_VALUE fetches every matching row; reading and writing in one
        // transaction means a message that arrives in between is not marked read.
        val messages = getUnreadMessages(conversationId, 0, Int.MAX_VALUE, maxDate).map { message ->
            message.copy(message = message.message.copy(read = true))
        }
        val rawMessages = messages.map { it.message }
        updateMessagesProtected(rawMessages)
        return messages
    }


    @Transaction
    open suspend fun updateMessageDeliveredStatus(id: Long, status: MessageDeliveredStatus, date: Long): MessageWithLinks? {
        // Returns null when no row has this id; nothing is written.
        val message = getMessage(id) ?: return null
        Timber.i("CHECKING OLD MESSAGE, $message")
        // The date is overwritten along with the status.
        val newMessageWithLinks = message.copy(
            message = message.message.copy(deliveredStatus = status, date = date),
        )
        // @Update writes the whole row by primary key, so every field comes from the copy read
        // above.
        updateMessageProtected(newMessageWithLinks.message)
        return newMessageWithLinks
    }

    @Transaction
    open suspend fun updateMessageDeliveredStatus(id: Long, status: MessageDeliveredStatus, sendType: ConversationType?, date: Long): MessageWithLinks? {
        val message = getMessage(id) ?: return null
        val newMessageWithLinks = message.copy(
            message = message.message.copy(deliveredStatus = status, date = date, sendType = sendType ?: message.message.sendType)
        )
        updateMessageProtected(newMessageWithLinks.message)
        Timber.i("CHECKING updateMessageDeliveredStatus message: $message")
        return newMessageWithLinks
    }

    @Transaction
    open suspend fun updateMessageMediaReady(id: Long): MessageWithLinks? {
        val message = getMessage(id) ?: return null
        val newMessageWithLinks = message.copy(
            message = message.message.copy(mediaReady = true)
        )
        updateMessageProtected(newMessageWithLinks.message)
        return newMessageWithLinks
    }

    @Transaction
    open suspend fun updateMessageRead(id: Long): MessageWithLinks? {
        val message = getMessage(id) ?: return null
        val newMessageWithLinks = message.copy(
            message = message.message.copy(read = true)
        )
        updateMessageProtected(newMessageWithLinks.message)
        return newMessageWithLinks
    }

    @Transaction
    open suspend fun updateMessageSendType(id: Long, sendType: ConversationType): MessageWithLinks? {
        val message = getMessage(id) ?: return null
        val newMessageWithLinks = message.copy(
            message = message.message.copy(sendType = sendType)
        )
        updateMessageProtected(newMessageWithLinks.message)
        return newMessageWithLinks
    }

}
