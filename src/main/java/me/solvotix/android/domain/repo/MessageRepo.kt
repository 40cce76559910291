package me.solvotix.android.domain.repo

import androidx.lifecycle.LiveData
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MediaLinkData
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.UnreadMessageCountWithId

/**
 * Interface for Message database.
 */
interface MessageRepo {
    /**
     * Total unread count as an observable; the WithId variants also carry an id.
     */
    fun getUnreadMessageCountLive(): LiveData<Int>
    fun getUnreadMessageCountWithIdLive(): LiveData<UnreadMessageCountWithId>

    /**
     * Scoped to one contact, unlike the unread properties above.
     */
    fun getUnreadMessageCountWithIdLive(contactId: Long): LiveData<UnreadMessageCountWithId>
    /**
     * Unsent Bt messages for one conversation; getUnsentXmppMessages is the Xmpp counterpart.
     */
    suspend fun getUnsentBtMessages(conversationId: Long): List<MessageWithLinks>

    /**
     * Insert Message message to database
     *
     * @param message Message object
     */
    suspend fun createMessage(message: MessageWithLinks): MessageWithLinks?

    /**
     * Get message from database
     *
     * @param id The id of a message
     * @param key The key of a message
     * @return The MessageWithLinks
     */
    suspend fun getMessage(id: Long, key: String): MessageWithLinks?

    /**
     * Get message from database by @param id
     *
     * @param id The id of a message
     * @return The MessageWithLinks
     */
    suspend fun getMessage(id: Long): MessageWithLinks?

    /**
     * Get message by messageId from database
     *
     * @param conversationId The id of contact conversation with, using for filter message from db
     * @param messageId The id of message to find in database
     * @param limitAmount The limit of elements in findings message in database
     * @return list of message with top of finding messageId message in index 0
     */
    suspend fun getMessageByMessageId(
        conversationId: Long,
        messageId: Long,
        limitAmount: Long
    ): List<MessageWithLinks>

    /**
     * Get a list of messages from a conversation.
     *
     * @param conversationId The id of contact conversation with
     * @param limit          The maximum number of items to return
     * @param offset         The offset from the beginning of the query, ordered by message timestamps
     * @return               The list of messages.
     */
    suspend fun getMessages(conversationId: Long, limit: Int, offset: Int): List<MessageWithLinks>

    /**
     * Get a list of messages for contact by hash.
     *
     * @param key        The id of contact conversation with
     * @param limit     The maximum number of items to return
     * @param offset    The offset from the beginning of the query, ordered by message timestamps
     * @return    The list of messages.
     */
    suspend fun getMessages(key: String, limit: Int, offset: Int): List<MessageWithLinks>

    /**
     * Filter and find messages from db
     * @param conversationId The id of contact conversation with
     * @param query The text witch filter message from db
     * @return List of finding messages
     */
    suspend fun getMessagesByQuery(conversationId: Long, query: String): List<MessageWithLinks>

    /**
     * Update message in database
     * @param id The id of message to update
     * @return updated MessageWithLinks
     */
    suspend fun updateMessageMediaReady(id: Long): MessageWithLinks?

    /**
     * The result is nullable, so callers must treat null separately from false.
     */
    suspend fun isMessageDelivered(id: Long): Boolean?

    suspend fun updateMessageDeliveredStatus(id: Long, status: MessageDeliveredStatus, type: ConversationType?, date: Long) : MessageWithLinks?

    /**
     * This overload takes no ConversationType; the one above accepts a nullable type.
     */
    suspend fun updateMessageDeliveredStatus(id: Long, status: MessageDeliveredStatus, date: Long) : MessageWithLinks?

    /**
     * Records the width and height of a media link preview and, unlike the other updates, returns
     * nothing.
     */
    suspend fun updateMediaLinkPreviewSize(id: Long, width: Int, height: Int)

    /**
     * Update message send type in database
     * @param id The id of message to update
     * @param type The type of message to update
     * @return updated MessageWithLinks
     */
    suspend fun updateMessageSendType(id: Long, type: ConversationType): MessageWithLinks?

    /**
     * Update message read in database
     * @param id The id of message to update
     * @return updated MessageWithLinks
     */
    suspend fun updateMessageRead(id: Long): MessageWithLinks?

    /**
     * Applies to stored messages in bulk and takes no conversation id.
     */
    suspend fun markAllNotSendWithError()
    suspend fun getUnsentXmppMessages(conversationId: Long): List<MessageWithLinks>

    /**
     * Delete all messages per specific contact.
     *
     * @param contactId id of contact user is communicating with
     */
    suspend fun deleteAllMessagesByConversationId(contactId: Long)

    suspend fun deleteDisconnectedMessages()

    suspend fun insertMessageLinks(links: List<MediaLinkData>)

    /**
     * Delete given message from database
     *
     * @param message The message to delete
     */
    suspend fun deleteMessage(message: MessageWithLinks)
    /**
     * Batch form of deleteMessage.
     */
    suspend fun deleteMessages(messages: List<MessageWithLinks>)
    /**
     * The default, Long.MAX_VALUE, is the largest possible timestamp, so no message can fall past
     * the cut-off.
     */
    suspend fun markAllAsRead(contactId: Long, lastMessageTimestamp: Long = Long.MAX_VALUE): List<MessageWithLinks>
}
