package me.solvotix.android.domain.usecase.messaging.usecase.xmpp

import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MediaLinkData
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.toData
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import java.util.UUID

/**
 * Use case for sending a new text chat message using XMPP as a transport.
 *
 * @property getOrCreateConversationUseCase use case to retrieve or create a [Conversation].
 * @property messageRepo message repository interface.
 * @property messageBroadcastManager message broadcast manager to notify listeners
 * that message was changed/added.
 * @property sendXmppMessageUseCase use case to send a [Message].
 * @property linksExtractor link extractor to retrieve links from a message.
 * @property getUTCTimestampUseCase use case to retrieve current UTC timestamp.
 * @property chatHistoryRepo chat history repository interface.
 * @property profileRepo local user profile repository.
 */
class SendNewXmppMessageUseCase(
    getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    messageRepo: MessageRepo,
    messageBroadcastManager: MessageBroadcastManager,
    private val sendXmppMessageUseCase: SendXmppMessageUseCase,
    private val linksExtractor: LinksExtractor,
    private val getUTCTimestampUseCase: GetUTCTimestampUseCase,
    chatHistoryRepo: ChatHistoryRepo,
    private val profileRepo: ProfileRepository,
) : SendNewMessageUseCase(
    ConversationType.XMPP,
    getOrCreateConversationUseCase,
    messageRepo,
    messageBroadcastManager,
    chatHistoryRepo
) {
    /**
     * Builds [Message]'s for the given [Conversation]. The text is divided into chunks of
     * at most [XMPP_MESSAGE_SIZE_LIMIT] characters, each sent as a separate message.
     */
    override suspend fun buildMessages(
        conversation: Conversation,
        input: Input
    ): List<MessageWithLinks> {
        val result = mutableListOf<MessageWithLinks>()

        // Only text input builds messages; any other input returns an empty list.
        when (input) {
            is Input.TextInput -> {
                // The text is split into pieces of at most 4096 characters, e.g. 9000 characters
                // give 4096, 4096 and 808. Empty text gives no chunks and so no messages.
                val textMessages = input.messageText.chunked(XMPP_MESSAGE_SIZE_LIMIT)
                // When the conversation nickname equals the local profile nickname, the chat is
                // with the local user. Its messages are marked read, and forwarded ones are stored
                // as incoming.
                val sameNicknames = profileRepo.nickname == conversation.nickname
                val incoming = sameNicknames && input.isForward
                val read = sameNicknames

                for (textMessage in textMessages) {
                    // The timestamp is read again for each chunk, so every chunk gets its own
                    // date.
                    val date = getUTCTimestampUseCase.execute(Unit)
                    // Links are looked up in the whole text, not in the chunk, so every chunk gets
                    // the same mediaReady value. Each chunk gets its own remoteUuid, and
                    // parentMessageId is 0 when there is no reply.
                    val message = Message(
                        conversationId = conversation.id,
                        type = input.type,
                        incoming = incoming,
                        date = date,
                        deliveredStatus = MessageDeliveredStatus.IN_PROGRESS,
                        read = read,
                        text = textMessage,
                        remoteUuid = UUID.randomUUID().toString(),
                        mediaReady = linksExtractor.getLinks(input.messageText).isEmpty(),
                        parentMessageId = input.messageToReply?.message?.id ?: 0L,
                        sendType = ConversationType.XMPP
                    )

                    // Every chunk starts with no media links and carries the same reply data.
                    result.add(MessageWithLinks(message, ArrayList<MediaLinkData>(), input.messageToReply?.message?.toData()))
                }
            }
                    }

        return result
    }

    /**
     * Sends a [Message] via XMPP protocol.
     */
    override suspend fun sendMessage(input: SendMessageUseCase.Input) = sendXmppMessageUseCase
        .execute(input)

    private companion object {
        /**
         * Maximum number of characters in a single XMPP message.
         */
        const val XMPP_MESSAGE_SIZE_LIMIT = 4096
    }
}
