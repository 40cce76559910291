/*
 * Starts a resend of a stored message as a background deferred and shares that deferred with every
 * caller asking about the same message id. execute delegates to resend, which holds the mutex
 * while it either returns the deferred already recorded in pendingSends or starts
 * app.sendmessage.resend in the class's own scope and records it. The repositories and helpers are
 * public properties, and the instance itself is passed to the resend routine. Subclasses supply
 * sendMessage.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import android.util.LongSparseArray
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import kotlin.coroutines.CoroutineContext

abstract class ResendMessageUseCase constructor(
    val conversationRepo: ConversationRepo,
    val messageRepo: MessageRepo,
    val messageBroadcastManager: MessageBroadcastManager,
    val getUTCTimestampUseCase: GetUTCTimestampUseCase,
    ui: CoroutineContext,
    val chatHistoryRepo: ChatHistoryRepo
) : UseCase<MessageWithLinks, Deferred<SendMessageUseCase.Output>>() {

    private val scope = SupervisorCoroutineScope(ui)
    internal val mutex = Mutex()
    /**
     * Keyed by message id, so each id has at most one deferred recorded here.
     */
    internal val pendingSends = LongSparseArray<Deferred<SendMessageUseCase.Output>>()

    override suspend fun execute(input: MessageWithLinks): Deferred<SendMessageUseCase.Output> {
        return resend(input)
    }

    private suspend fun resend(links: MessageWithLinks): Deferred<SendMessageUseCase.Output> {
        // The lookup and the put must happen as one step, otherwise two concurrent calls for the
        // same id could both see null and start two resends.
        mutex.withLock {
            val messageId = links.message.id
            // Reuse the deferred already started for this message id, if any.
            return when (val resendMessage = pendingSends.get(messageId)) {
                // The work is started with async in the class's scope rather than the caller's, so
                // the caller gets a handle it can await or share.
                null -> scope.async { app.sendmessage.resend(this@ResendMessageUseCase, links) }
                    .apply { pendingSends.put(messageId, this) }
                else -> resendMessage
            }
        }
    }

    abstract suspend fun sendMessage(input: SendMessageUseCase.Input): SendMessageUseCase.Output
}
