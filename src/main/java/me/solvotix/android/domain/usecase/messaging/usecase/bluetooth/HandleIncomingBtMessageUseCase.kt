/*
 * Stores a message received over Bluetooth. The parent HandleIncomingMessageUseCase is set up with
 * the BLUETOOTH conversation type and the shared collaborators. insertMessage is the override
 * through which the parent's conversation and a parsed Input become an incoming TEXT row, saved
 * through messageRepo.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.bluetooth

import androidx.work.WorkManager
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.HandleIncomingMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

class HandleIncomingBtMessageUseCase(
    getOrCreateConversationUseCase: GetOrCreateConversationUseCase,
    messageBroadcastManager: MessageBroadcastManager,
    workManager: WorkManager,
    private val messageRepo: MessageRepo,
    linksExtractor: LinksExtractor,
    chatHistoryRepo: ChatHistoryRepo
) : HandleIncomingMessageUseCase<HandleIncomingBtMessageUseCase.Input>(
    ConversationType.BLUETOOTH,
    getOrCreateConversationUseCase,
    messageBroadcastManager,
    workManager,
    linksExtractor,
    chatHistoryRepo
) {

    /**
     * The when is an expression over the sealed Input, so it must stay exhaustive: adding an Input
     * subclass without a branch here fails to compile. mediaReady is true only when the inherited
     * linksExtractor finds no links in the text. For example, "hi" gives true, while a text
     * holding a URL gives false.
     */
    override suspend fun insertMessage(
        conversation: Conversation,
        input: Input
    ) = when (input) {
        is Input.TextInput -> messageRepo.createMessage(
            MessageWithLinks(
                Message(
                    conversationId = conversation.id,
                    type = MessageType.TEXT,
                    incoming = true,
                    date = input.date,
                    text = input.message,
                    remoteUuid = input.uuid,
                    mediaReady = linksExtractor.getLinks(input.message).isEmpty(),
                    sendType = ConversationType.BLUETOOTH
                ),
                ArrayList(),
                null
            )
        )
    }

    /**
     * date and uuid are shared by every input kind. uuid may be null, and it is stored as the
     * message's remoteUuid.
     */
    sealed class Input(
        nickname: String,
        val date: Long,
        val uuid: String?
    ) : HandleIncomingMessageUseCase.BaseInput(nickname) {

        /**
         * The parameters run nickname, uuid, date, unlike the parent's nickname, date, uuid, so
         * named arguments keep the two from being swapped.
         */
        class TextInput(
            nickname: String,
            uuid: String?,
            date: Long,
            val message: String
        ) : Input(nickname, date, uuid)

    }

}
