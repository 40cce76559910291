/*
 * Bluetooth variant of ResendMessageUseCase, which differs from ResendBtMessageSameTypeUseCase
 * only in its base class. The constructor forwards every dependency except sendBtMessageUseCase to
 * the base. The only behaviour added is the send step, which goes over Bluetooth.
 */
package me.solvotix.android.domain.usecase.messaging.usecase.bluetooth

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.ResendMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendMessageUseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

class ResendBtMessageUseCase(
    conversationRepo: ConversationRepo,
    messageRepo: MessageRepo,
    messageBroadcastManager: MessageBroadcastManager,
    ui: CoroutineContext,
    private val sendBtMessageUseCase: SendBtMessageUseCase,
    getUTCTimestampUseCase: GetUTCTimestampUseCase,
    chatHistoryRepo: ChatHistoryRepo
) : ResendMessageUseCase(
    conversationRepo,
    messageRepo,
    messageBroadcastManager,
    getUTCTimestampUseCase,
    ui,
    chatHistoryRepo
){

    /**
     * Suspends on the Bluetooth send's Deferred, so its result or exception reaches the caller
     * only once sending completes.
     */
    override suspend fun sendMessage(input: SendMessageUseCase.Input): SendMessageUseCase.Output {
        return sendBtMessageUseCase.execute(input).await()
    }

}
