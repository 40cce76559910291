/*
 * Sends a text reply that was typed into a notification, as a background WorkManager job. The
 * companion's sendTextMessage packs the nickname, text, conversation id, conversation type and the
 * current time into the work's input Data. It enqueues the work under one unique name per
 * conversation. When the job runs, doWork reads those values back and switches to the injected UI
 * coroutine context. There it marks the conversation read, sends the message, hands any created
 * message to UpdateConversationNotificationWorker and waits for the send to finish.
 */
package me.solvotix.android.presentation.messaging.base

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.ConversationTypeConverter
import me.solvotix.android.di.UI
import me.solvotix.android.domain.usecase.messaging.usecase.MarkConversationAsReadUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.SendNewMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.SendNewBtMessageUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.SendNewXmppMessageUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SendMessageFromNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(
    context,
    workerParameters
), KoinComponent {

    private val uiCoroutineContext: CoroutineContext by inject(UI)
    private val workManager: WorkManager by inject()
    private val markConversationAsReadUseCase: MarkConversationAsReadUseCase by inject()
    private val sendNewBtMessageUseCase: SendNewBtMessageUseCase by inject()
    private val sendNewXmppMessageUseCase: SendNewXmppMessageUseCase by inject()

    override suspend fun doWork(): Result {
        val nickname = inputData.getString(KEY_NICKNAME)
        val message = inputData.getString(KEY_MESSAGE)
        // A default of -1 means the id was never stored; the check below treats it as missing.
        val conversationId = inputData.getLong(KEY_CONVERSATION_ID, -1)
        val conversationType =
            conversationTypeConverter.fromInt(inputData.getInt(KEY_CONVERSATION_TYPE, -1))
        // The date is the time the reply was enqueued, not the time the job runs; 0 means it is
        // absent.
        val date = inputData.getLong(KEY_DATE, 0L)

        // Any missing or blank value returns failure(), which ends this work without a retry.
        if (nickname.isNullOrBlank() || message.isNullOrBlank() || conversationType == null || conversationId == -1L || date == 0L) {
            return Result.failure()
        }

        return withContext(uiCoroutineContext) {
            // The conversation is marked read, with the enqueue time passed as maxDate.
            markConversationAsReadUseCase.execute(MarkConversationAsReadUseCase.Input.ConversationId(
                conversationId = conversationId,
                maxDate = date
            ))
            val useCaseInput = SendNewMessageUseCase.Input.TextInput(
                nickname = nickname,
                messageText = message
            )
            // Only ConversationType.ALL is routed, to the Bluetooth sender. Any other type throws,
            // and the exception from doWork ends the work as failed.
            val output = when (conversationType) {
                ConversationType.ALL ->
                    sendNewBtMessageUseCase.execute(useCaseInput)

                else -> throw IllegalStateException("Incorrect message type")
            }

            // Only a Created output updates the conversation notification and is awaited. Any
            // other output still returns success.
            if (output is SendNewMessageUseCase.Output.Created) {
                val message = output.message.message
                UpdateConversationNotificationWorker.notifyConversationUpdated(
                    workManager = workManager,
                    conversationId = conversationId,
                    message = message
                )
                // Awaiting keeps this work running until the send completes, so a reply appended
                // after it for the same conversation starts only afterwards.
                output.sendResult.await()
            }
            Result.success()
        }
    }

    companion object {
        private const val KEY_NICKNAME: String = "nickname"
        private const val KEY_MESSAGE: String = "message"
        private const val KEY_CONVERSATION_ID: String = "conversationId"
        private const val KEY_CONVERSATION_TYPE: String = "conversationType"
        private const val KEY_DATE: String = "date"
        /**
         * One converter both encodes the type in sendTextMessage and decodes it in doWork, so the
         * int mapping matches on both ends.
         */
        private val conversationTypeConverter: ConversationTypeConverter = ConversationTypeConverter()

        fun sendTextMessage(
            workManager: WorkManager,
            nickname: String,
            message: String,
            conversationId: Long,
            type: ConversationType
        ) {
            val workRequest = OneTimeWorkRequestBuilder<SendMessageFromNotificationWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .setInputData(
                    Data.Builder()
                        .putString(KEY_NICKNAME, nickname)
                        .putString(KEY_MESSAGE, message)
                        .putLong(KEY_CONVERSATION_ID, conversationId)
                        .putInt(
                            KEY_CONVERSATION_TYPE,
                            conversationTypeConverter.toInt(type)
                        )
                        .putLong(KEY_DATE, System.currentTimeMillis())
                        .build()
                )
                .build()

            // APPEND chains new work after pending work of the same name. Two quick replies to
            // conversation 5 therefore run one after the other under "SendDirectReply_5".
            workManager.enqueueUniqueWork(
                "SendDirectReply_$conversationId",
                ExistingWorkPolicy.APPEND,
                workRequest
            )
        }
    }
}
