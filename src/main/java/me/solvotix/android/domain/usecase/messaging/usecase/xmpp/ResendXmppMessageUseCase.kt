package me.solvotix.android.domain.usecase.messaging.usecase.xmpp

import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ResendMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import kotlin.coroutines.CoroutineContext

/**
 * Use case for resending a message which uses XMPP as a transport.
 *
 * @property sendXmppMessageUseCase use case for sending a [Message] which uses XMPP as a transport.
 */
class ResendXmppMessageUseCase(
    conversationRepo: ConversationRepo,
    messageRepo: MessageRepo,
    messageBroadcastManager: MessageBroadcastManager,
    ui: CoroutineContext,
    private val sendXmppMessageUseCase: SendXmppMessageUseCase,
    getUTCTimestampUseCase: GetUTCTimestampUseCase,
    chatHistoryRepo: ChatHistoryRepo,
) : ResendMessageUseCase(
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
