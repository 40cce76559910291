/*
 * Sends one chat message through SendMessageUseCase and records the outcome in the message
 * repository. run calls attempt inside try/finally, so the message id is taken out of
 * useCase.pendingSends even when attempt throws. attempt returns Success at once if the repository
 * already reports the message as delivered. Otherwise it sends, writes DELIVERED or FAILED with a
 * few retries, then pushes the stored message to chat history and to the broadcast manager.
 */
package app.sendmessage

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import me.solvotix.android.data.database.entity.MessageDeliveredStatus.DELIVERED
import me.solvotix.android.data.database.entity.MessageDeliveredStatus.FAILED
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase.Output.Failed
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase.Output.Success

internal class SendMessageWithRetry(
    private val input: SendMessageUseCase.Input,
    private val useCase: SendMessageUseCase,
) {
    suspend fun run(): SendMessageUseCase.Output {
        val messageId = input.message.message.id
        return try {
            attempt(messageId)
        } finally {
            release(messageId)
        }
    }

    private suspend fun attempt(messageId: Long): SendMessageUseCase.Output {
        // isMessageDelivered may return null, and the == true check treats null the same as not
        // delivered.
        if (useCase.messageRepo.isMessageDelivered(messageId) == true) {
            return Success(input.message)
        }

        val sendingResult = useCase.sendMessage(input.nickname, input.message)

        if (sendingResult) {
            // The 3000 ms pause happens only after a successful send, before the status write.
            delay(3000L)
        }

        var messageDTO = useCase.messageRepo.updateMessageDeliveredStatus(
            messageId,
            if (sendingResult) DELIVERED else FAILED,
            input.message.message.date,
        )

        // If the first write returns null, the loop writes again up to 5 times with no pause
        // between tries, so there are at most 6 writes in all.
        var tries = 5
        while (messageDTO == null && tries > 0) {
            messageDTO = useCase.messageRepo.updateMessageDeliveredStatus(
                messageId,
                if (sendingResult) DELIVERED else FAILED,
                input.message.message.date,
            )
            tries--
        }

        // When every write returned null, neither chat history nor broadcast listeners hear about
        // the message.
        if (messageDTO == null) {
            return Failed
        }

        useCase.chatHistoryRepo.updateChatMessage(input.nickname, messageDTO.toDomain())
        useCase.messageBroadcastManager.notifyMessageUpdated(messageDTO)

        // The result comes from the status read back in messageDTO, not from sendingResult.
        return if (messageDTO.message.deliveredStatus == DELIVERED) {
            Success(messageDTO)
        } else {
            Failed
        }
    }

    /**
     * The removal runs under useCase.mutex so it is serialized with other code that takes that
     * lock around pendingSends.
     */
    private suspend fun release(messageId: Long) {
        useCase.mutex.withLock {
            useCase.pendingSends.remove(messageId)
        }
    }
}
