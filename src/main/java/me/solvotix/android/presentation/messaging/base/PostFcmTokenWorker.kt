/*
 * Posts a notification token through the use case as deferred WorkManager work. The companion's
 * postFcmToken puts the token into the input data of a uniquely named request that needs a network
 * connection. doWork later reads the token back and turns the use-case output into a WorkManager
 * result. Each call replaces the earlier request, so only the latest token is kept.
 */
package me.solvotix.android.presentation.messaging.base

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import me.solvotix.android.di.UI
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.PostFcmTokenUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class PostFcmTokenWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val backgroundContext by inject<CoroutineContext>(UI)

    private val postFcmTokenUseCase by inject<PostFcmTokenUseCase>()

    override suspend fun doWork(): Result {

        // The key must match the one written in postFcmToken; if the key is absent this yields
        // null.
        val token = inputData.getString("firebaseToken")

        Timber.d("try to update notification token...")

        // Null, empty or whitespace-only input fails for good instead of retrying, because a retry
        // would get the same input data.
        if (token == null || token.isBlank()) {
            return Result.failure()
        }

        return withContext(backgroundContext) {

            val output = postFcmTokenUseCase.execute(token)

            // A false result and an Error are both retried, using the linear backoff set in
            // postFcmToken.
            when (output) {
                is Output.Success -> if (output.result) Result.success() else Result.retry()
                is Output.Error -> Result.retry()
            }
        }
    }

    companion object {
        fun postFcmToken(workManager: WorkManager, notificationsToken: String) {

            val work = OneTimeWorkRequest.Builder(PostFcmTokenWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(Data.Builder().putString("firebaseToken", notificationsToken).build())
                .build()

            workManager.enqueueUniqueWork("PostFcmToken", ExistingWorkPolicy.REPLACE, work)
        }
    }
}
