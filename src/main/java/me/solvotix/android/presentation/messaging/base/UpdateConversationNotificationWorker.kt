/*
 * Runs background work that refreshes the notification for one conversation.
 * notifyConversationUpdated enqueues a one-time request named by the conversation id, carrying
 * that id and an optional message id; doWork reads them back, looks up whether the conversation is
 * muted and, if not, starts the notification job on the UI context and waits for it. cancelUpdates
 * cancels pending work by the same unique name, so both must build the name identically.
 */
package me.solvotix.android.presentation.messaging.base

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.di.UI
import me.solvotix.android.domain.usecase.messaging.usecase.GetConversationByIdUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class UpdateConversationNotificationWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters),
    KoinComponent {

    companion object {

        fun notifyConversationUpdated(
            workManager: WorkManager,
            conversationId: Long,
            message: Message? = null
        ) {
            // Linear backoff with a 10000 ms base, so a retried attempt waits 10 s, then 20 s,
            // then 30 s. A null message is stored as -1, which doWork maps back to null.
            val workRequest = OneTimeWorkRequest.Builder(UpdateConversationNotificationWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10000, TimeUnit.MILLISECONDS
                )
                .setInputData(
                    Data.Builder()
                        .putLong("conversationId", conversationId)
                        .putLong("responseId", message?.id ?: -1L)
                        .build()
                )
                .build()
            // APPEND_OR_REPLACE queues this request behind pending work of the same name, so one
            // conversation's updates run in order, and replaces the chain if it had failed or been
            // cancelled.
            workManager.enqueueUniqueWork(
                "UpdateConversationNotification_$conversationId",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
        }

        fun cancelUpdates(workManager: WorkManager, conversationId: Long) {
            workManager.cancelUniqueWork("UpdateConversationNotification_$conversationId")
        }
    }

    private val uiContext: CoroutineContext by inject(qualifier = UI)
    private val messageNotificationManager: MessageNotificationManager by inject()
    private val getConversationByIdUseCase: GetConversationByIdUseCase by inject()

    override suspend fun doWork(): Result {
        val conversationId = inputData.getLong("conversationId", -1L)
        // The -1 default means no id was supplied, so the work fails.
        if (conversationId == -1L) {
            return Result.failure()
        }
        // Any result other than Success counts as unmuted, so the notification still appears.
        val conversationMuted =
            (getConversationByIdUseCase.execute(GetConversationByIdUseCase.Input(conversationId)) as? GetConversationByIdUseCase.Output.Success)?.conversation?.muted ?: false

        val responseId = inputData.getLong("responseId", -1L).let { if (it == -1L) null else it }
        Timber.d("conversationMuted: ${conversationMuted}")
        if (!conversationMuted) {
            // join keeps the worker from succeeding before the job ends; a null job is not waited
            // for.
            withContext(uiContext) {
                messageNotificationManager
                    .launchNotificationJob(conversationId, responseId)
                    ?.join()
            }
        }
        return Result.success()
    }
}
