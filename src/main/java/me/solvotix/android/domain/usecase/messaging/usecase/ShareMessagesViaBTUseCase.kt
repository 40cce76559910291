/*
 * Shares one text with several conversations over Bluetooth. Each conversation id is looked up, a
 * text message entity marked in progress for Bluetooth is built, and the text is handed to
 * SendNewBtMessageUseCase as a forwarded text input addressed by that conversation's nickname.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase

/**
 * Shares a text message with the given conversations via Bluetooth mode
 */
class ShareMessagesViaBTUseCase(
    private val conversationRepo: ConversationRepo,
    private val sendNewBtMessageUseCase: SendNewBtMessageUseCase,
    private val getUTCTimestampUseCase: GetUTCTimestampUseCase,
    private val profileRepo: ProfileRepository,
): UseCase<ShareMessagesViaBTUseCase.Input, Unit>() {

    /**
     * whom holds conversation ids; message is the text sent to each of them.
     */
    class Input(
        val whom: List<Long>,
        val message: String,
    )

    override suspend fun execute(input: Input) {
        /**
         * Ids are handled one after another in list order, so a duplicate id sends the text twice.
         * An id with no stored conversation is skipped and the rest still run.
         */
        input.whom.forEach { conversationId ->
            val conversation = conversationRepo.getConversationById(conversationId)
                ?: return@forEach

            // True when the profile's own nickname equals the conversation's nickname; this one
            // flag sets both incoming and read below.
            val meIsSender = profileRepo.nickname == conversation.nickname

            val messageData = Message(
                conversationId = conversation.id,
                type = MessageType.TEXT,
                incoming = meIsSender,
                date = getUTCTimestampUseCase.execute(Unit),
                deliveredStatus = MessageDeliveredStatus.IN_PROGRESS,
                read = meIsSender,
                text = input.message,
                sendType = ConversationType.BLUETOOTH
            )

            val message = MessageWithLinks(
                message = messageData,
                links = mutableListOf(),
                parentMessage = null,
            )

            message.message.text?.let {
                // The returned Output is not checked, so a failed send to one conversation does
                // not stop the loop.
                sendNewBtMessageUseCase.execute(
                    SendNewMessageUseCase.Input.TextInput(
                        nickname = conversation.nickname,
                        messageText = it,
                        isForward = true,
                    )
                )
            }
        }

    }
}
