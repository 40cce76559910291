/*
 * Deletes a conversation's messages by its id, then removes the chat history stored under its
 * nickname. The two stores are keyed by different fields, so both the id and the nickname of the
 * passed conversation are used.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase

class DeleteAllMessagesByConversationIDUseCase(
    private val messageRepo: MessageRepo,
    private val chatHistoryRepo: ChatHistoryRepo
) : UseCase<Conversation, Unit>() {

    override suspend fun execute(conversation: Conversation) {
        messageRepo.deleteAllMessagesByConversationId(conversation.id)
        chatHistoryRepo.removeChatHistory(conversation.nickname)
    }
}
