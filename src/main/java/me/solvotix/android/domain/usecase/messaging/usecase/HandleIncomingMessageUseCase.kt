/*
 * Runs the shared flow for one incoming message. It resolves or creates the sender's conversation,
 * lets a subclass insert the message, then records it in chat history, broadcasts it and queues a
 * notification update. Subclasses supply only insertMessage, while execute fixes the order of the
 * steps. If either the conversation lookup or the insertion fails, the failure is logged and
 * execute returns before any later side effect runs.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import androidx.work.WorkManager
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.model.toDomain
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import me.solvotix.android.presentation.messaging.base.UpdateConversationNotificationWorker
import timber.log.Timber

abstract class HandleIncomingMessageUseCase<Input : HandleIncomingMessageUseCase.BaseInput> constructor(
    conversationType: ConversationType,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    private val messageBroadcastManager: MessageBroadcastManager,
    private val workManager: WorkManager,
    val linksExtractor: LinksExtractor,
    private val chatHistoryRepo: ChatHistoryRepo,
) : UseCase<Input, Unit>() {

    /**
     * Open so subclasses can add their message payload, while execute still reads only nickname.
     */
    open class BaseInput(val nickname: String)

    override suspend fun execute(input: Input) {
        Timber.d("execute(): start, input=$input")

        val conversation: Conversation = when (val conversationOutput = getOrCreateConversationUseCase.execute(
                GetOrCreateConversationUseCase.Input(nickname = input.nickname)
        )) {
            is GetOrCreateConversationUseCase.Output.Success -> conversationOutput.conversation
            else -> {
                Timber.e("execute(): failed to create conversation, quit")
                return
            }
        }

        /**
         * Null means nothing was stored, so history, broadcast and notification are all skipped.
         */
        val messageWithLinks: MessageWithLinks = insertMessage(conversation, input) ?: run {
            Timber.e("execute(): failed to insert message, quit")
            return
        }

        chatHistoryRepo.putInChatHistory(conversation.nickname, messageWithLinks.toDomain())
        messageBroadcastManager.notifyNewMessageCreated(messageWithLinks)

        /**
         * Queued last, after the message has been stored and broadcast, and keyed by the
         * conversation id.
         */
        UpdateConversationNotificationWorker.notifyConversationUpdated(workManager, conversation.id)

        Timber.d("execute(): completed, input=$input")
    }

    /**
     * Returns the stored message with its links, or null when insertion fails.
     */
    abstract suspend fun insertMessage(conversation: Conversation, input: Input): MessageWithLinks?

}
