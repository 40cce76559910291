/*
 * Resends the unsent messages of one conversation one at a time. execute calls resendAll, which
 * fetches the list through getUnsentMessages and, for each entry, awaits the deferred from
 * sendMessage before moving on, so sends follow list order. An empty list only logs a count of
 * zero.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import kotlinx.coroutines.Deferred
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

abstract class ResendMessagesUseCase : UseCase<ResendMessagesUseCase.Input, Unit>() {

    override suspend fun execute(input: Input) {
        resendAll(input)
    }

    private suspend fun resendAll(input: Input) {
        val unsentMessages = getUnsentMessages(input.conversationId)
        Timber.d("Resending, messages to re-send: ${unsentMessages.size}")
        unsentMessages.forEach { links ->
            Timber.d("Resending, message to resend: ${links.message.id}; ${links.message.text}")
            // await rethrows the exception of a failed deferred, which ends the loop and leaves
            // the later messages unsent.
            sendMessage(input.nickname, links).await()
        }
    }

    abstract suspend fun sendMessage(nickname: String, links: MessageWithLinks): Deferred<SendMessageUseCase.Output>
    abstract suspend fun getUnsentMessages(conversationId: Long): List<MessageWithLinks>

    class Input(val conversationId: Long, val nickname: String)
}
