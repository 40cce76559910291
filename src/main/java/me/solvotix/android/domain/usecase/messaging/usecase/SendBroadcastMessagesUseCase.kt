/*
 * Sends the pending broadcast messages from the repository as new text messages, one after another
 * in list order. execute loads the list and passes each entry to sendMessage. A message is marked
 * as sent only when the send returns Created. Entries with a null or empty nickname or text are
 * skipped and stay unmarked.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.BroadcastMessage
import me.solvotix.android.domain.repo.BroadcastMessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase.Input.TextInput
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase.Output.Created
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import timber.log.Timber

class SendBroadcastMessagesUseCase(
    private val broadcastMessageRepo: BroadcastMessageRepo,
    private val sendNewMessageUseCase: SendNewXmppMessageUseCase
) : UseCase<Unit, Unit>() {

    override suspend fun execute(input: Unit) {
        val messagesToSend = broadcastMessageRepo.getMessagesToSend()
        Timber.d("Messages to send: ${messagesToSend.size}")
        messagesToSend.forEach { message ->
            sendMessage(message)
        }
    }

    private suspend fun sendMessage(message: BroadcastMessage) {
        val to = message.nickname
        val text = message.text
        Timber.i("Message to send -> to: $to; message: $text")
        // Both fields are nullable, so a TextInput is built only when each one has content.
        if (!to.isNullOrEmpty() && !text.isNullOrEmpty()) {
            sendNewMessageUseCase
                .execute(TextInput(to, text))
                .let { output -> if (output is Created) broadcastMessageRepo.markMessageAsSent(message) }
        }
    }
}
