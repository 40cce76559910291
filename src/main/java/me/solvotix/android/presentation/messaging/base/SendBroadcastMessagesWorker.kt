/*
 * Runs the broadcast-sending use case once in the background through WorkManager. The companion
 * enqueues a one-time request, and doWork calls the use case with Unit.
 */
package me.solvotix.android.presentation.messaging.base

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import me.solvotix.android.domain.usecase.messaging.usecase.SendBroadcastMessagesUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class SendBroadcastMessagesWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val sendBroadcastMessagesUseCase by inject<SendBroadcastMessagesUseCase>()

    override suspend fun doWork(): Result {

        sendBroadcastMessagesUseCase.execute(Unit)

        // Success is reported whenever execute returns, whatever the use case did.
        return Result.success()
    }

    companion object {

        fun sendBroadcastMessages(workManager: WorkManager) {

            val work = OneTimeWorkRequest.Builder(SendBroadcastMessagesWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build()

            // The timestamp gives each call its own name, so REPLACE only affects a request
            // enqueued in the same millisecond, and separate calls run side by side.
            workManager.enqueueUniqueWork("SendBroadcastMessagesWorker_${System.currentTimeMillis()}", ExistingWorkPolicy.REPLACE, work)
        }
    }
}
