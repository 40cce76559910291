/*
 * Marks a conversation as read in the background through WorkManager, for example from a
 * notification action. The companion's markAsRead enqueues one request per conversation, carrying
 * the conversation id and the current time as input data. doWork checks that input, resolves the
 * use case and a coroutine context from Koin's root scope on first use, and runs the use case in
 * that context. Input that is missing or invalid ends the work with failure.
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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import me.solvotix.android.di.UI
import me.solvotix.android.domain.usecase.messaging.usecase.MarkConversationAsReadUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent

class MarkAsReadNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Resolved on first access from the Koin root scope using the UI qualifier. The synchronized
     * lazy makes sure that access resolves the context only once.
     */
    @OptIn(KoinInternalApi::class)
    private val coroutineContextLazy: Lazy<CoroutineContext> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry
            .rootScope
            .get(CoroutineContext::class, UI, null)
    }

    @OptIn(KoinInternalApi::class)
    private val useCaseLazy: Lazy<MarkConversationAsReadUseCase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry
            .rootScope
            .get(MarkConversationAsReadUseCase::class, null, null)
    }

    override suspend fun doWork(): Result {
        // The defaults act as markers for a missing value. A request without an id gives -1, and a
        // request without a date gives 0.
        val conversationId = inputData.getLong("conversationId", -1)
        val readDate = inputData.getLong("date", 0)

        if (conversationId == -1L || readDate == 0L) {
            // Failure is final, so the work is not scheduled again.
            return Result.failure()
        }

        // The use case runs inside the UI-qualified context, and success is reported only after
        // execute returns.
        return withContext(coroutineContextLazy.value) {
            useCaseLazy.value.execute(
                MarkConversationAsReadUseCase.Input.ConversationId(conversationId, readDate)
            )
            Result.success()
        }
    }

    companion object {
        fun markAsRead(workManager: WorkManager, conversationId: Long) {
            val request = OneTimeWorkRequestBuilder<MarkAsReadNotificationWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .setInputData(
                    Data.Builder()
                        .putLong("conversationId", conversationId)
                        .putLong("date", System.currentTimeMillis())
                        .build()
                )
                .build()

            // The unique name is per conversation, so id 42 gives "SendDirectReply_42". With
            // REPLACE, a second call for the same conversation cancels pending work and enqueues a
            // new request with a newer read timestamp.
            workManager.enqueueUniqueWork(
                "SendDirectReply_$conversationId",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
