/*
 * Adapts a MessageDao to the MessageRepo interface, with each repository method forwarding to one
 * DAO call. Every suspend method runs its DAO call inside withContext(ioContext), so callers may
 * invoke them from any dispatcher and still suspend until the query finishes. The LiveData getters
 * are plain functions and return the DAO's observable directly, without a context switch. The
 * class keeps no state of its own beyond the DAO and the context, so no call order is required
 * between methods.
 */
package me.solvotix.android.data.repo

import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.dao.MessageDao
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MediaLinkData
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.UnreadMessageCountWithId
import me.solvotix.android.domain.repo.MessageRepo

@Suppress("TooManyFunctions")
class MessageDbRepo(private val dao: MessageDao, private val ioContext: CoroutineContext) : MessageRepo {
    /**
     * Inserts only the message row and not its links; callers store links separately through
     * insertMessageLinks.
     */
    override suspend fun createMessage(message: MessageWithLinks): MessageWithLinks? = withContext(ioContext) {
        // Any exception from the insert is turned into -1, and a returned -1 is treated the same
        // way. For example, an insert returning 42 yields a copy whose inner message has id 42,
        // while a failing insert yields null.
        val messageId = runCatching { dao.insertMessage(message.message) }.getOrDefault(-1L)
        if (messageId != -1L) {
            // Only the inner message gets the new id; the links part of the wrapper is carried
            // over unchanged by copy.
            message.copy(message = message.message.copy(id = messageId))
        } else null
    }
    override suspend fun deleteAllMessagesByConversationId(id: Long) = withContext(ioContext) {
        dao.deleteAllMessagesByConversationId(id)
    }
    override suspend fun deleteDisconnectedMessages() = withContext(ioContext) {
        dao.deleteDisconnectedMessages()
    }
    override suspend fun deleteMessage(message: MessageWithLinks) = withContext(ioContext) {
        dao.deleteMessage(message.message)
    }
    override suspend fun deleteMessages(messages: List<MessageWithLinks>) = withContext(ioContext) {
        dao.deleteMessages(messages.map { it.message })
    }
    override suspend fun getMessage(id: Long): MessageWithLinks? = withContext(ioContext) {
        dao.getMessage(id)
    }
    override suspend fun getMessage(id: Long, remoteUuid: String): MessageWithLinks? = withContext(ioContext) {
        dao.getMessage(id, remoteUuid)
    }
    override suspend fun getMessageByMessageId(messageId: Long, xuid: Long, conversationId: Long): List<MessageWithLinks> = withContext(ioContext) {
        dao.getMessageByMessageId(messageId, xuid, conversationId)
    }
    override suspend fun getMessages(xuid: Long, offset: Int, limit: Int): List<MessageWithLinks> = withContext(ioContext) {
        dao.getMessagesWithLinks(xuid, offset, limit)
    }
    override suspend fun getMessages(remoteUuid: String, offset: Int, limit: Int): List<MessageWithLinks> = withContext(ioContext) {
        dao.getMessagesWithLinks(remoteUuid, offset, limit)
    }
    override suspend fun getMessagesByQuery(xuid: Long, query: String): List<MessageWithLinks> = withContext(ioContext) {
        dao.findMessages(xuid, query)
    }
    /**
     * This getter needs no withContext because it is not a suspend function and hands back the
     * observable the DAO builds.
     */
    override fun getUnreadMessageCountLive(): LiveData<Int> {
        return dao.getUnreadMessageCountLive()
    }
    override fun getUnreadMessageCountWithIdLive(): LiveData<UnreadMessageCountWithId> {
        return dao.getUnreadMessageCountWithIdLive()
    }
    override fun getUnreadMessageCountWithIdLive(xuid: Long): LiveData<UnreadMessageCountWithId> {
        return dao.getUnreadMessageCountWithIdLive(xuid)
    }
    /**
     * Bluetooth and XMPP unsent lookups share one DAO query and differ only in the conversation
     * type id passed to it.
     */
    override suspend fun getUnsentBtMessages(xuid: Long): List<MessageWithLinks> = withContext(ioContext) {
        dao.getUnsentMessages(xuid, ConversationType.BLUETOOTH.id)
    }
    override suspend fun getUnsentXmppMessages(xuid: Long): List<MessageWithLinks> = withContext(ioContext) {
        dao.getUnsentMessages(xuid, ConversationType.XMPP.id)
    }
    /**
     * The block form discards the DAO result, so this method always returns Unit, unlike the
     * expression-bodied methods that pass the DAO result through.
     */
    override suspend fun insertMessageLinks(links: List<MediaLinkData>) {
        withContext(ioContext) {
            dao.insertLinks(links)
        }
    }
    override suspend fun isMessageDelivered(messageId: Long): Boolean = withContext(ioContext) {
        // A missing message or status is not delivered.
        dao.getMessageDeliveredStatus(messageId) == MessageDeliveredStatus.DELIVERED
    }
    override suspend fun markAllAsRead(xuid: Long, messageId: Long) = withContext(ioContext) {
        dao.markAllAsRead(xuid, messageId)
    }
    override suspend fun markAllNotSendWithError() = withContext(ioContext) {
        dao.markAllNotSendWithError()
    }
    override suspend fun updateMediaLinkPreviewSize(linkId: Long, width: Int, height: Int) = withContext(ioContext) {
        dao.updateMediaLinkPreviewSize(linkId, width, height)
    }
    override suspend fun updateMessageDeliveredStatus(messageId: Long, deliveredStatus: MessageDeliveredStatus, date: Long) = withContext(ioContext) {
        dao.updateMessageDeliveredStatus(messageId, deliveredStatus, date)
    }
    /**
     * The nullable type is forwarded unchanged, so how a null type affects the update is decided
     * entirely by the DAO query.
     */
    override suspend fun updateMessageDeliveredStatus(messageId: Long, deliveredStatus: MessageDeliveredStatus, type: ConversationType?, date: Long)  = withContext(ioContext) {
        dao.updateMessageDeliveredStatus(messageId, deliveredStatus, type, date)
    }
    override suspend fun updateMessageMediaReady(messageId: Long) = withContext(ioContext) {
        dao.updateMessageMediaReady(messageId)
    }
    override suspend fun updateMessageRead(messageId: Long) = withContext(ioContext) {
        dao.updateMessageRead(messageId)
    }
    override suspend fun updateMessageSendType(messageId: Long, type: ConversationType) = withContext(ioContext) {
        dao.updateMessageSendType(messageId, type)
    }
}
