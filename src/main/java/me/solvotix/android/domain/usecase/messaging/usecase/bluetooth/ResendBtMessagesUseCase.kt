/*
 * Resends a conversation's unsent Bluetooth messages that are less than an hour old. execute loads
 * them through getUnsentMessages and checks each one's age against TIME_SENDING_CONST. Messages
 * under the limit go to sendMessage, which hands the whole MessageWithLinks to
 * ResendBtMessageSameTypeUseCase.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.bluetooth

import kotlinx.coroutines.Deferred
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ResendMessagesUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import timber.log.Timber

class ResendBtMessagesUseCase(
    private val messageRepo: MessageRepo,
    private val resendBtMessageSameTypeUseCase: ResendBtMessageSameTypeUseCase,
    private val getUTCTimestampUseCase: GetUTCTimestampUseCase
) : ResendMessagesUseCase() {

    override suspend fun getUnsentMessages(convId: Long): List<MessageWithLinks> {
        return messageRepo.getUnsentBtMessages(convId)
    }

    /**
     * nickname is not used here; the resend works from the stored message alone.
     */
    override suspend fun sendMessage(
        nickname: String,
        links: MessageWithLinks
    ): Deferred<SendMessageUseCase.Output> {

     return resendBtMessageSameTypeUseCase.execute(
            links
        )

    }

    override suspend fun execute(input: Input) {
        val messagesToResend =
            getUnsentMessages(input.conversationId)

        Timber.d("Resending, messages to re-send: ${messagesToResend.size}")

        // Messages are sent one at a time, awaiting each before the next. A failed await throws
        // and stops the remaining ones.
        messagesToResend.forEach {
            val timeToSend =
                getUTCTimestampUseCase.execute(Unit) - it.message.date
            Timber.d("Resend, message to bt time = $timeToSend")
            // Age is in milliseconds. With now at 10,000,000 and date 7,000,000, the age is
            // 3,000,000, which is under 3,600,000, so the message is resent. A date of 6,000,000
            // gives 4,000,000, and that message is skipped. A future date gives a negative age and
            // is resent.
            if (timeToSend < TIME_SENDING_CONST) {
                Timber.d("Resending, message to resend: ${it.message.id}; ${it.message.text}")
                sendMessage(
                    input.nickname,
                    it
                ).await()
            }

        }
    }

}
