/*
 * Deletes a single message and announces the deletion. The linked-data wrapper is converted once
 * to its data form, and that same object is passed to both the repository delete and the broadcast
 * notification.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.model.toData
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

class DeleteMessageUseCase(
    private val messageRepo: MessageRepo,
    private val messageBroadcastManager: MessageBroadcastManager
) : UseCase<MessageWithLinksData, Unit>() {

    override suspend fun execute(data: MessageWithLinksData) {
        val message = data.toData()

        messageRepo.deleteMessage(message)

        messageBroadcastManager.notifyNewMessageDeleted(message)
    }
}
