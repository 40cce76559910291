/*
 * Shared flow for writing a service message into a nickname's conversation. It resolves or creates
 * the conversation, builds an outgoing message of the subclass's type stamped with the current UTC
 * time, stores it, then puts it in chat history and broadcasts it. Subclasses supply only
 * getMessageType. A missing conversation, a skipped message or a null result from createMessage
 * all end in Output.Failed.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageDeliveredStatus
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import timber.log.Timber

abstract class AddServiceMessageUseCase(

    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    private val messageRepo: MessageRepo,
    private val messageBroadcastManager: MessageBroadcastManager,
    private val getUTCTimestampUseCase: GetUTCTimestampUseCase,
    private val chatHistoryRepo: ChatHistoryRepo

) : UseCase<AddServiceMessageUseCase.Input, AddServiceMessageUseCase.Output>() {

    class Input(

        val nickname: String,
        val message: String,
        val messageType: ConversationType

    )

    sealed class Output {

        class Success(val message: MessageWithLinks) : Output()
        object Failed: Output()

    }

    override suspend fun execute(data: Input): Output {
        Timber.i("add solvotix change notification for user ${data.nickname}")
        // Any non-Success output from GetOrCreateConversationUseCase becomes null here, so Failed
        // is returned before anything is written.
        val conversation = findOrCreateConversation(data.nickname) ?: return Output.Failed

        // Only emptiness of this result is used below.
        val messages = messageRepo.getMessages(conversation.id, 0, 5)

        val serviceMessage = createServiceMessage(conversation, data)
        // Service messages are not stored in a conversation that has no messages yet
        val messageCreated =
            if(messages.isEmpty() &&
                (serviceMessage.message.type == MessageType.SOLVOTIX_CHANGED ||
                        serviceMessage.message.type == MessageType.BT_DISCONNECTED ||
                        serviceMessage.message.type == MessageType.XMPP_DISCONNECTED)
            ) null
            else messageRepo.createMessage(serviceMessage)

        // History is updated before the broadcast, and both happen only for a message the
        // repository returned.
        return if(messageCreated != null) {
            chatHistoryRepo.putInChatHistory(conversation.nickname, messageCreated.toDomain())
            messageBroadcastManager.notifyNewMessageCreated(messageCreated)
            Output.Success(messageCreated)
        }
        else Output.Failed
    }


    private suspend fun createServiceMessage(conversation: Conversation, data: Input): MessageWithLinks {
        // The !! throws NullPointerException if the timestamp use case returns null; execute does
        // not turn that into Failed.
        val utcTimestamp = getUTCTimestampUseCase.execute(Unit)!!
        // The stored type comes from getMessageType, while Input.messageType, a ConversationType,
        // only fills sendType.
        val message = Message(
            conversationId = conversation.id,
            type = getMessageType(),
            incoming = false,
            date = utcTimestamp,
            deliveredStatus = MessageDeliveredStatus.IN_PROGRESS,
            text = data.message,
            sendType = data.messageType
        )
        return MessageWithLinks(message, mutableListOf(), null)
    }


    private suspend fun findOrCreateConversation(nickname: String): Conversation? {
        val getOrCreateConversationUseCaseOutput = getOrCreateConversationUseCase.execute(
            GetOrCreateConversationUseCase.Input(nickname)
        )
        return (getOrCreateConversationUseCaseOutput as? GetOrCreateConversationUseCase.Output.Success)?.conversation
    }


    /**
     * Returning SOLVOTIX_CHANGED, BT_DISCONNECTED or XMPP_DISCONNECTED makes execute skip storage
     * for a conversation without messages.
     */
    abstract fun getMessageType(): MessageType

}
