/*
 * Forwards one text to several conversations over XMPP. For each conversation id, it loads the
 * conversation, builds a text message entity for it and passes the text to the XMPP send use case,
 * marked as a forward. The ids are handled in turn, one suspending send after another, so an
 * exception thrown by a send stops the remaining ids.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MediaLinkData
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase

class ShareMessagesViaXmppUseCase(
    private val conversationRepo: ConversationRepo,
    private val sendNewXmppMessageUseCase: SendNewXmppMessageUseCase,
    private val profileRepo: ProfileRepository
) : UseCase<ShareMessagesViaXmppUseCase.Input, Unit>() {
    override suspend fun execute(input: Input) {
        for (id in input.whom) {
            // Ids with no stored conversation are skipped silently, and a duplicate id sends the
            // text twice.
            val conversation = conversationRepo.getConversationById(id) ?: continue
            // A conversation whose nickname equals the user's own nickname is a chat with oneself,
            // so its message is flagged incoming and already read.
            val isOwnConversation = profileRepo.nickname == conversation.nickname
            val message = MessageWithLinks(
                Message(
                    conversationId = conversation.id,
                    type = MessageType.TEXT,
                    incoming = isOwnConversation,
                    date = System.currentTimeMillis(),
                    deliveredStatus = MessageDeliveredStatus.IN_PROGRESS,
                    read = isOwnConversation,
                    text = input.message,
                    sendType = ConversationType.XMPP
                ),
                ArrayList<MediaLinkData>(),
                null
            )
            if (message.message.text == null) {
                // Skipping message without text
                continue
            }
            // Only the nickname and the text reach the send use case.
            sendNewXmppMessageUseCase.execute(
                SendNewMessageUseCase.Input.TextInput(
                    nickname = conversation.nickname,
                    messageText = message.message.text,
                    isForward = true
                )
            )
        }
    }

    class Input(
        val whom: List<Long>,
        val message: String
    )
}
