/*
 * Forwards stored messages as new XMPP text messages to a list of conversations. For each message
 * id, the message is loaded once and sent to every recipient's nickname with the forward flag set.
 * A null message array sends nothing.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase

class ForwardMessagesViaXmppUseCase(
    private val messageRepo: MessageRepo,
    private val conversationRepo: ConversationRepo,
    private val sendNewXmppMessageUseCase: SendNewXmppMessageUseCase
) : UseCase<ForwardMessagesViaXmppUseCase.Input, Unit>() {
    class Input(
        val whom: List<Long>,
        val messages: IntArray?,
    )

    override suspend fun execute(input: Input) {
        val messages = input.messages
        val whom = input.whom

        if (messages != null) {
            for (messageId in messages) {
                // The Int id is widened to Long for the lookup, which is done before looping over
                // recipients.
                val message = messageRepo.getMessage(messageId.toLong())
                for (index in whom) {
                    // Recipients without a conversation or nickname are skipped
                    val nickname = conversationRepo.getConversationById(index)?.nickname ?: continue
                    // When the message or its text is null, the continue inside the argument skips
                    // this recipient before anything is sent. A missing message is thus dropped
                    // for all recipients, after each conversation lookup has still run.
                    sendNewXmppMessageUseCase.execute(
                        SendNewMessageUseCase.Input.TextInput(
                            nickname = nickname,
                            messageText = message?.message?.text ?: continue,
                            isForward = true
                        )
                    )
                }

            }
        }
    }
}
