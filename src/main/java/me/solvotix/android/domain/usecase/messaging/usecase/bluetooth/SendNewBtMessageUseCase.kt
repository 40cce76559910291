/*
 * Turns a user's text input into Bluetooth message records for a conversation, then hands sending
 * to SendBtMessageUseCase. It plugs two hooks into SendNewMessageUseCase, which is set up with
 * ConversationType.BLUETOOTH. buildMessages turns the text into one record per chunk, each marked
 * IN_PROGRESS with its own timestamp and random remote UUID. sendMessage forwards the send input
 * unchanged and returns the deferred result.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.bluetooth

import java.util.UUID

import kotlinx.coroutines.Deferred

import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MediaLinkData
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageType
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
import kotlin.text.chunked

class SendNewBtMessageUseCase(
    getOrCreateBtConversationUseCase: GetOrCreateConversationUseCase,
    messageRepo: MessageRepo,
    messageBroadcastManager: MessageBroadcastManager,
    private val sendBtMessageUseCase: SendBtMessageUseCase,
    private val linksExtractor: LinksExtractor,
    private val getUTCTimestampUseCase: GetUTCTimestampUseCase,
    chatHistoryRepo: ChatHistoryRepo,
    private val profileRepo: ProfileRepository,
) : SendNewMessageUseCase(
    ConversationType.BLUETOOTH,
    getOrCreateBtConversationUseCase,
    messageRepo,
    messageBroadcastManager,
    chatHistoryRepo
) {

    override suspend fun buildMessages(conversation: Conversation, input: Input): List<MessageWithLinks> {
        val listWithLinks = mutableListOf<MessageWithLinks>()
        // Only TextInput is handled; any other input leaves the list empty, so no messages are
        // built.
        when(input) {
            is Input.TextInput -> {
                // Long texts are sent as several messages of at most 4096 characters each
                val splitMessagesByChunks = input.messageText.chunked(4096)

                // A conversation whose nickname matches the user's own profile is treated as the
                // user's own chat.
                val isOwn = profileRepo.nickname == conversation.nickname
                // A message counts as incoming only when it is forwarded into the user's own chat;
                // otherwise it is outgoing.
                val isMessageIncoming = isOwn && input.isForward
                for (textChunk in splitMessagesByChunks) {
                    // mediaReady is worked out from the whole text, not the chunk, so a link
                    // anywhere marks every chunk as not ready. parentMessageId falls back to 0
                    // when there is no reply.
                    val message = Message(
                        conversationId = conversation.id,
                        type = MessageType.TEXT,
                        incoming = isMessageIncoming,
                        date = getUTCTimestampUseCase.execute(Unit),
                        deliveredStatus = MessageDeliveredStatus.IN_PROGRESS,
                        read = isOwn,
                        text = textChunk,
                        remoteUuid = UUID.randomUUID().toString(),
                        mediaReady = linksExtractor.getLinks(input.messageText).isEmpty(),
                        parentMessageId = input.messageToReply?.message?.id ?: 0,
                        sendType = ConversationType.BLUETOOTH
                    )
                    // Every chunk starts with an empty link list and carries the same replied-to
                    // parent message, if there is one.
                    listWithLinks.add(
                        MessageWithLinks(
                            message = message,
                            links = ArrayList<MediaLinkData>(),
                            parentMessage = input.messageToReply?.message?.toData()
                        )
                    )
                }

            }
        }

        return listWithLinks
    }

    /**
     * The send input passes through untouched, and the Deferred output comes straight from
     * SendBtMessageUseCase.execute.
     */
    override suspend fun sendMessage(input: SendMessageUseCase.Input): Deferred<SendMessageUseCase.Output> {
        return sendBtMessageUseCase.execute(input)
    }
}
