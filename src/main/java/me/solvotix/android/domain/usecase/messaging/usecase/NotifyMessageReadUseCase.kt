/*
 * Marks one message as read, stores the updated message in chat history under the given nickname,
 * broadcasts it, and returns it.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

class NotifyMessageReadUseCase(
    private val messageRepo: MessageRepo,
    private val messageBroadcastManager: MessageBroadcastManager,
    private val chatHistoryRepo: ChatHistoryRepo
) : UseCase<NotifyMessageReadUseCase.Input, MessageWithLinks?>() {

    override suspend fun execute(input: Input): MessageWithLinks? {
        // A message already marked read is returned as it is, so the repository, history and
        // broadcast are all skipped.
        if (input.message.message.read) return input.message

        // If updateMessageRead returns null, the also block does not run and null is returned, so
        // neither history nor listeners are updated.
        return messageRepo.updateMessageRead(input.message.message.id)?.also { messageWithLinks ->
            chatHistoryRepo.updateChatMessage(input.nickname, messageWithLinks.toDomain())
            messageBroadcastManager.notifyMessageUpdated(messageWithLinks)
        }
    }

    class Input(
        val nickname: String,
        val message: MessageWithLinks
    )
}
