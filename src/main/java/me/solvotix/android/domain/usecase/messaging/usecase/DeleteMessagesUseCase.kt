/*
 * Deletes many messages at once: every wrapper is converted to its data form, and the whole list
 * goes to the repository in a single delete call.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.model.toData
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

class DeleteMessagesUseCase(
    private val messageRepo: MessageRepo,
    private val messageBroadcastManager: MessageBroadcastManager
) : UseCase<List<MessageWithLinksData>, Unit>() {

    override suspend fun execute(list: List<MessageWithLinksData>) {
        val messages = list.map { message ->
            message.toData()
        }

        messageRepo.deleteMessages(messages)

        // Notices are sent only after the batch delete returns, one per message. An empty list
        // deletes nothing and sends no notices.
        messages.forEach { message ->
            messageBroadcastManager.notifyNewMessageDeleted(message)
        }
    }
}
