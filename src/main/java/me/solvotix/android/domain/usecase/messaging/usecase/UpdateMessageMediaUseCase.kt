/*
 * Stores a message's media links, marks its media ready and spreads the result to chat history and
 * listeners. Both the history and the broadcast receive the copy that the repository returns after
 * the links are inserted.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import timber.log.Timber

class UpdateMessageMediaUseCase(
    private val messageRepo: MessageRepo,
    private val messageBroadcastManager: MessageBroadcastManager,
    private val chatHistoryRepo: ChatHistoryRepo
) : UseCase<UpdateMessageMediaUseCase.Input, MessageWithLinks?>() {
    override suspend fun execute(input: Input): MessageWithLinks? {
        // A message with no links is returned unchanged, and nothing is stored or broadcast.
        if (input.message.links.isEmpty()) {
            return input.message
        }
        messageRepo.insertMessageLinks(input.message.links)
        // On null, the use case returns null before history or listeners are touched, but the
        // inserted links remain.
        val messageWithLinks = messageRepo.updateMessageMediaReady(input.message.message.id) ?: return null
        Timber.i("updated message: $messageWithLinks")
        chatHistoryRepo.updateChatMessage(input.nickname, messageWithLinks.toDomain())
        messageBroadcastManager.notifyMessageUpdated(messageWithLinks)
        return messageWithLinks
    }

    class Input(
        val nickname: String,
        val message: MessageWithLinks
    )
}
