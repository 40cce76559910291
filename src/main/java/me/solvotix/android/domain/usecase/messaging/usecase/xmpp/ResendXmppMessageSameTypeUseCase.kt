package me.solvotix.android.domain.usecase.messaging.usecase.xmpp

import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ResendMessageSameTypeUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import kotlin.coroutines.CoroutineContext

/**
 * Use case for resending messages which use XMPP as a transport.
 *
 * @property sendXmppMessageUseCase use case for sending a [Message] which uses XMPP as a transport.
 */
class ResendXmppMessageSameTypeUseCase(
    conversationRepo: ConversationRepo,
    messageRepo: MessageRepo,
    messageBroadcastManager: MessageBroadcastManager,
    ui: CoroutineContext,
    private val sendXmppMessageUseCase: SendXmppMessageUseCase,
    getUTCTimestampUseCase: GetUTCTimestampUseCase,
    chatHistoryRepo: ChatHistoryRepo,
) : ResendMessageSameTypeUseCase(
    conversationRepo,
    messageRepo,
    messageBroadcastManager,
    getUTCTimestampUseCase,
    ui,
    chatHistoryRepo,
) {
    /**
     * Sends a [Message] which uses XMPP as a transport and waits for the result.
     */
    override suspend fun sendMessage(input: SendMessageUseCase.Input) = sendXmppMessageUseCase
        .execute(input)
        .await()
}
