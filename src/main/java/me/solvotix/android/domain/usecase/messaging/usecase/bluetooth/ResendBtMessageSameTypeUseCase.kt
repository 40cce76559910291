/*
 * Resends a Bluetooth message through the ResendMessageSameTypeUseCase base, which receives the
 * repositories, broadcast manager, clock and UI context. This subclass adds only the transport
 * step, routing the actual send to SendBtMessageUseCase.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.bluetooth

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ResendMessageSameTypeUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

class ResendBtMessageSameTypeUseCase(
    conversationRepo: ConversationRepo,
    messageRepo: MessageRepo,
    messageBroadcastManager: MessageBroadcastManager,
    ui: CoroutineContext,
    private val sendBtMessageUseCase: SendBtMessageUseCase,
    getUTCTimestampUseCase: GetUTCTimestampUseCase,
    chatHistoryRepo: ChatHistoryRepo
) : ResendMessageSameTypeUseCase(
    conversationRepo,
    messageRepo,
    messageBroadcastManager,
    getUTCTimestampUseCase,
    ui,
    chatHistoryRepo
){

    /**
     * Starts the Bluetooth send and suspends until it finishes, then returns its output. await
     * rethrows any failure of the send to the caller.
     */
    override suspend fun sendMessage(input: SendMessageUseCase.Input): SendMessageUseCase.Output {
        return sendBtMessageUseCase.execute(input).await()
    }

}
