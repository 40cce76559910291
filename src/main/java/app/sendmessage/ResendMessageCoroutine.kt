/*
 * Resends a stored message over the other transport, switching between Bluetooth and XMPP. It
 * marks the message in progress, updates chat history and broadcasts the change before passing it
 * to sendMessage. It returns Success early if the repository reports the message delivered, and
 * Failed if the conversation or the status update is missing. Whatever happens, the message id is
 * then removed from pendingSends under the shared mutex.
 */
package app.sendmessage

import java.util.UUID
import kotlinx.coroutines.sync.withLock
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.usecase.messaging.usecase.ResendMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import timber.log.Timber

// Resends a message over the other transport unless it was already delivered
suspend fun resend(
    sendMsgUseCase: ResendMessageUseCase,
    links: MessageWithLinks
): SendMessageUseCase.Output {
    try {
        val conversation = sendMsgUseCase.conversationRepo.getConversationById(links.message.conversationId)
            ?: return SendMessageUseCase.Output.Failed
        val delivered = sendMsgUseCase.messageRepo.isMessageDelivered(links.message.id)
        // A null result counts as not delivered, so the resend goes ahead.
        if(delivered == true){
            return SendMessageUseCase.Output.Success(links)
        }
        val timestamp = sendMsgUseCase.getUTCTimestampUseCase.execute(Unit)
        // Any type other than BLUETOOTH, XMPP included, switches to BLUETOOTH; only BLUETOOTH
        // switches to XMPP.
        val sendType = if (links.message.sendType == ConversationType.BLUETOOTH){
            ConversationType.XMPP
        } else {
            ConversationType.BLUETOOTH
        }
        val updated = sendMsgUseCase.messageRepo.updateMessageDeliveredStatus(links.message.id,
            MessageDeliveredStatus.IN_PROGRESS, sendType, timestamp)
            ?: return SendMessageUseCase.Output.Failed


        // An XMPP send with no remoteUuid gets a fresh random UUID and the new timestamp as its
        // date. History, the broadcast and the send all receive this in-memory copy.
        val messageData= if (updated.message.sendType == ConversationType.XMPP
            && updated.message.remoteUuid == null) {
            // Create a copy of the entity with the new values
            val updatedEntity = updated.message.copy(
                date = timestamp,
                remoteUuid = UUID.randomUUID().toString()
            )
            // Copy the MessageWithLinks with the updated entity
            updated.copy(message = updatedEntity)
        } else {
            updated
        }
        Timber.i("CHECKING NEW MESSAGE, ${messageData}")

        sendMsgUseCase.chatHistoryRepo.updateChatMessage(conversation.nickname, messageData.toDomain())

        sendMsgUseCase.messageBroadcastManager.notifyMessageUpdated(messageData)

        return sendMsgUseCase.sendMessage(SendMessageUseCase.Input(conversation.nickname, messageData))

    } finally {
        // Always clean up pending sends
        sendMsgUseCase.mutex.withLock {
            // This runs after the early returns and after exceptions too.
            sendMsgUseCase.pendingSends.remove(links.message.id)
        }
    }
}
