package me.solvotix.android.domain.usecase.messaging.usecase

import kotlinx.coroutines.Deferred
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

/**
 * A generic abstraction for sending a new user message that contains **only text** for specific
 * [ConversationType].
 *
 * This use case handles:
 * - Conversation lookup/creation
 * - Saving message to DB
 * - Sending via network or Bluetooth
 * - UI broadcast
 */
abstract class SendNewMessageUseCase(
    conversationType: ConversationType,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    private val messageRepo: MessageRepo,
    private val messageBroadcastManager: MessageBroadcastManager,
    private val chatHistoryRepo: ChatHistoryRepo,
): UseCase<SendNewMessageUseCase.Input, SendNewMessageUseCase.Output>() {

    /**
     * Returns Failure if the conversation can't be resolved or any message fails to save. In the
     * second case, messages earlier in the list stay saved and broadcast, and their sends have
     * already started.
     */
    private suspend fun createAndSendMessage(input: Input): Output {
        val conversation = findOrCreateConversation(input.nickname) ?: return Output.Failure

        val messages: List<MessageWithLinks> = buildMessages(conversation, input)

        // messages.last() throws NoSuchElementException on an empty list, so buildMessages must
        // return at least one message. The loop always replaces this unsaved value with the copy
        // returned by createMessage.
        var lastCreatedMessage: MessageWithLinks = messages.last()

        // Each message is saved first, so history, broadcast and send all use the object
        // createMessage returned.
        messages.forEach { message ->
            val newMessageWithLinks = messageRepo.createMessage(message) ?: return Output.Failure

            lastCreatedMessage = newMessageWithLinks

            chatHistoryRepo.putInChatHistory(conversation.nickname, newMessageWithLinks.toDomain())

            messageBroadcastManager.notifyNewMessageCreated(newMessageWithLinks)

            // start() begins a lazily started Deferred without waiting for it; on one that is
            // already active it has no effect.
            sendMessage(SendMessageUseCase.Input(
                nickname = conversation.nickname,
                message = newMessageWithLinks,
            )).start()
        }

        // The Deferred handed back comes from this separate sendMessage call for the last created
        // message. It is not awaited here.
        val initialSendResult = sendMessage(SendMessageUseCase.Input(
            nickname = conversation.nickname,
            message = lastCreatedMessage,
        ))

        return Output.Created(
            message = lastCreatedMessage,
            sendResult = initialSendResult
        )


    }

    /**
     * Any output other than Success becomes null, which createAndSendMessage reports as
     * Output.Failure.
     */
    private suspend fun findOrCreateConversation(nickname: String): Conversation? {
        return when(val result = getOrCreateConversationUseCase.execute(GetOrCreateConversationUseCase.Input(
            nickname
        ))) {
            is GetOrCreateConversationUseCase.Output.Success -> {
                result.conversation
            }
            else -> null
        }
    }

    /**
     * Builds a list of [MessageWithLinks] to be sent.
     *
     * @param conversation Conversation the message belongs to
     * @param input The send input
     */
    protected abstract suspend fun buildMessages(conversation: Conversation, input: Input): List<MessageWithLinks>

    override suspend fun execute(input: Input): Output = createAndSendMessage(input)

    /**
     * Sends the message to the distribution layer (network/bluetooth).
     *
     * Must return a deferred representing the send result.
     */
    protected abstract suspend fun sendMessage(input: SendMessageUseCase.Input): Deferred<SendMessageUseCase.Output>

    /**
     * Input parameters for sending a message.
     */
    sealed class Input(val nickname: String) {

        class TextInput(
            nickname: String,
            val messageText: String,
            val messageToReply: MessageWithLinksData? = null,
            val type: MessageType = MessageType.TEXT,
            val isForward: Boolean = false,
        ): Input(nickname = nickname)
    }

    /**
     * Output emitted immediately after sending attempt scheduling.
     */
    sealed class Output {
        /**
         * sendResult may still be pending; callers await it to learn the send outcome.
         */
        class Created(
            val message: MessageWithLinks,
            val sendResult: Deferred<SendMessageUseCase.Output>
        ): Output()

        object Failure: Output()
    }
}
