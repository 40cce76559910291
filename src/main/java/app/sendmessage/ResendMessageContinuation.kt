/*
 * Resends a stored message through the use case's own send path. resendMessage wraps resendResult
 * in try/finally, so the message id leaves pendingSends under the mutex whether the send succeeds,
 * fails or throws. resendResult loads the conversation, returns early if the message is already
 * delivered, and marks it IN_PROGRESS with a fresh timestamp. It then pushes that copy to chat
 * history and the broadcast listeners before sending it.
 */
package app.sendmessage

import kotlinx.coroutines.sync.withLock
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.usecase.messaging.usecase.ResendMessageSameTypeUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import timber.log.Timber

internal suspend fun ResendMessageSameTypeUseCase.resendMessage(
    messageWithLinks: MessageWithLinks,
): SendMessageUseCase.Output {
    val messageId = messageWithLinks.message.id
    return try {
        resendResult(messageWithLinks)
    } finally {
        // The message is no longer pending, whatever the outcome.
        mutex.withLock { pendingSends.remove(messageId) }
    }
}

private suspend fun ResendMessageSameTypeUseCase.resendResult(
    messageWithLinks: MessageWithLinks,
): SendMessageUseCase.Output {
    // Without a conversation there is no nickname to address, so this fails before any status
    // change.
    val conversationEntity = conversationRepo.getConversationById(messageWithLinks.message.conversationId)
        ?: return SendMessageUseCase.Output.Failed

    // A null answer counts as not delivered, so only an explicit true skips the resend.
    if (messageRepo.isMessageDelivered(messageWithLinks.message.id) == true) {
        return SendMessageUseCase.Output.Success(messageWithLinks)
    }

    val newTimestamp = getUTCTimestampUseCase.execute(Unit)

    // If the status update yields nothing, this returns Failed before history or listeners are
    // touched.
    val updatedMessageWithLinks = messageRepo.updateMessageDeliveredStatus(
        messageWithLinks.message.id,
        MessageDeliveredStatus.IN_PROGRESS,
        newTimestamp,
    ) ?: return SendMessageUseCase.Output.Failed

    // Setting date to the same timestamp keeps the history entry, the broadcast and the sent
    // message in agreement.
    val messageToSend = updatedMessageWithLinks
        .copy(message = updatedMessageWithLinks.message.copy(date = newTimestamp))

    Timber.i("CHECKING NEW MESSAGE, $messageToSend")

    chatHistoryRepo.updateChatMessage(conversationEntity.nickname, messageToSend.toDomain())
    messageBroadcastManager.notifyMessageUpdated(messageToSend)

    return sendMessage(SendMessageUseCase.Input(conversationEntity.nickname, messageToSend))
}
