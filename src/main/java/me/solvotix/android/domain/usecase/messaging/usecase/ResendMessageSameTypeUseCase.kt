/*
 * Base class for resending an existing message, where execute returns a Deferred result instead of
 * waiting for the send. Each resend starts in a scope built from the ui context and is cached in
 * pendingSends by message id. A mutex guards the lookup and insert, so callers asking for the same
 * message at the same time share one Deferred. Subclasses must implement sendMessage.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import android.util.LongSparseArray
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.sendmessage.resendMessage
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import kotlin.coroutines.CoroutineContext

abstract class ResendMessageSameTypeUseCase(
    internal val conversationRepo: ConversationRepo,
    internal val messageRepo: MessageRepo,
    internal val messageBroadcastManager: MessageBroadcastManager,
    internal val getUTCTimestampUseCase: GetUTCTimestampUseCase,
    ui: CoroutineContext,
    internal val chatHistoryRepo: ChatHistoryRepo
) : UseCase<MessageWithLinks, Deferred<SendMessageUseCase.Output>>() {
    protected val scope = SupervisorCoroutineScope(ui)

    internal val mutex = Mutex()

    /**
     * execute only ever adds entries here. While an id's entry remains, later calls for that id
     * get the same Deferred back, even after it has completed.
     */
    internal val pendingSends = LongSparseArray<Deferred<SendMessageUseCase.Output>>()

    abstract suspend fun sendMessage(input: SendMessageUseCase.Input): SendMessageUseCase.Output

    // Reuses a running resend of the same message instead of starting another one
    override suspend fun execute(input: MessageWithLinks): Deferred<SendMessageUseCase.Output> = mutex.withLock {
        val messageId = input.message.id
        pendingSends[messageId] ?: run {
            // The resend runs in scope rather than in the caller's coroutine, so execute releases
            // the mutex without waiting for the send to finish.
            val deferred = scope.async {
                resendMessage(input)
            }
            pendingSends.put(messageId, deferred)
            deferred
        }
    }
}
