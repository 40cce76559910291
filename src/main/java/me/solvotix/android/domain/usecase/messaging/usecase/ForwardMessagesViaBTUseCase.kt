/*
 * Forwards stored messages as new Bluetooth text messages to a list of conversations. Each message
 * is loaded once, then sent separately to each recipient's nickname with the forward flag set. A
 * null message array does nothing.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase

class ForwardMessagesViaBTUseCase(
    private val messageRepo: MessageRepo,
    private val conversationRepo: ConversationRepo,
    private val sendNewBtMessageUseCase: SendNewBtMessageUseCase
) : UseCase<ForwardMessagesViaBTUseCase.Input, Unit>() {
    class Input(
        val whom: List<Long>,
        val messages: IntArray?,
    )

    override suspend fun execute(input: Input) {
        val messages = input.messages
        val whom = input.whom

        if (messages != null) {
            for (messageId in messages) {
                // The Int id is widened to Long for the lookup, which happens once per message,
                // outside the recipient loop.
                val message = messageRepo.getMessage(messageId.toLong())
                for (index in whom) {
                    // Recipients without a conversation or nickname are skipped
                    val nickname = conversationRepo.getConversationById(index)?.nickname ?: continue
                    // When the message or its text is null, the continue inside the argument skips
                    // this recipient before any send. A missing message therefore reaches no one,
                    // though each recipient's conversation is still looked up.
                    sendNewBtMessageUseCase.execute(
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
