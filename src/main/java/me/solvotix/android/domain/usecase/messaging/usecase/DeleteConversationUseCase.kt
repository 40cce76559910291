/*
 * Deletes a conversation through the repository and then notifies the broadcast manager. Because
 * the notification comes second, listeners hear of the removal only after the repository call has
 * returned without throwing.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.ConversationBroadcastManager

class DeleteConversationUseCase(
    private val conversationRepo: ConversationRepo,
    private val conversationBroadcastManager: ConversationBroadcastManager
) : UseCase<Conversation, Unit>() {

    override suspend fun execute(conversation: Conversation) {
        conversationRepo.deleteConversation(conversation)
        conversationBroadcastManager.notifyConversationDeleted(conversation)
    }
}
