/*
 * Sends a message to a nickname as a background deferred and shares one deferred per message id
 * between concurrent callers. execute delegates to send, which holds the mutex while it either
 * returns the deferred stored in pendingSends for that id or starts SendMessageWithRetry in the
 * class's own scope and stores it. Subclasses implement sendMessage, which reports a single
 * attempt as a Boolean. Output models the outcome as Success carrying the message or the single
 * Failed object.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import android.util.LongSparseArray
import app.sendmessage.SendMessageWithRetry
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.UseCase
import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager
import kotlin.coroutines.CoroutineContext

abstract class SendMessageUseCase(
    val messageRepo: MessageRepo,
    val messageBroadcastManager: MessageBroadcastManager,
    ui: CoroutineContext,
    val chatHistoryRepo: ChatHistoryRepo
) : UseCase<SendMessageUseCase.Input, Deferred<SendMessageUseCase.Output>>() {

    private val scope = SupervisorCoroutineScope(ui)
    internal val mutex = Mutex()
    /**
     * Keyed by the id of the wrapped message, so a repeated send of the same message returns the
     * existing deferred.
     */
    internal val pendingSends = LongSparseArray<Deferred<Output>>()

    override suspend fun execute(input: Input): Deferred<Output> {
        return send(input)
    }

    private suspend fun send(input: Input): Deferred<Output> {
        // The lookup and put must be atomic, or two concurrent sends of one id could both find
        // null and each start a send.
        mutex.withLock {
            val messageId = input.message.message.id
            // Reuse the deferred already started for this message id, if any.
            return when (val sendMessage = pendingSends.get(messageId)) {
                // SendMessageWithRetry receives both the input and this use case, and its run
                // result becomes the deferred's value.
                null -> scope.async { SendMessageWithRetry(input, this@SendMessageUseCase).run() }
                    .apply { pendingSends.put(messageId, this) }
                else -> sendMessage
            }
        }
    }

    /**
     * Takes the recipient nickname and the message, and returns true or false for that attempt.
     */
    abstract suspend fun sendMessage(to: String, message: MessageWithLinks): Boolean

    class Input(
        val nickname: String,
        val message: MessageWithLinks
    )

    sealed class Output {
        class Success(val message: MessageWithLinks) : Output()
        object Failed : Output()
    }

    companion object {
        internal const val MESSAGE_SEND_DELAY = 3000L
    }
}
