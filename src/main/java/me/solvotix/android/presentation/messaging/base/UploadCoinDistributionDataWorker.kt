/*
 * Uploads locally stored coin distribution handshake records to the server as a background
 * WorkManager job. The companion enqueues the job, and doWork then reads the unsent records,
 * uploads them through the repo and marks them as sent. The three dependencies are injected
 * through Koin's lazy `inject()` and are resolved on first use inside doWork. A failed upload
 * returns retry, so WorkManager runs the job again after a backoff delay.
 */
package me.solvotix.android.presentation.messaging.base

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity
import me.solvotix.android.data.database.entity.toDomain
import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.GetUnsentDistributionDataUseCase
import me.solvotix.android.domain.usecase.wallet.MarkDistributionDataAsSentUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class UploadCoinDistributionDataWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters),
    KoinComponent {

    companion object {
        fun uploadPendingData(workManager: WorkManager) {
            // With linear backoff, each retry waits 10 seconds more than the one before it: 10 s,
            // then 20 s, then 30 s.
            val uploadWorkRequest = OneTimeWorkRequestBuilder<UploadCoinDistributionDataWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS)
                .build()
            // REPLACE cancels any pending or running job with this name before the new request
            // starts. The new run still covers everything, because it reads the current unsent
            // set.
            workManager.enqueueUniqueWork(
                "UploadCoinDistribution",
                ExistingWorkPolicy.REPLACE,
                uploadWorkRequest
            )
        }
    }

    private val unsentDataUseCase: GetUnsentDistributionDataUseCase by inject()
    private val markSentUseCase: MarkDistributionDataAsSentUseCase by inject()
    private val coinDistributionRepo: CoinDistributionRepo by inject()

    override suspend fun doWork(): Result {
        Timber.d("start uploading DISTRIBUTION")
        // A non-Success output from the use case is treated as an empty list. The worker then
        // returns success and does not retry.
        val unsentData: List<CoinDistributionHandshakeEntity> =
            (unsentDataUseCase.execute(Unit) as? Output.Success)?.result
                ?: emptyList()
        // Entries without a recorded location (both coordinates zero, or the -1/-1 placeholder
        // InsertInitialDistributionUseCase stores) are not uploaded
        val normalData = unsentData.filter { (it.lat != 0f || it.lon != 0f) && (it.lat != -1f || it.lon != -1f) }
        Timber.d("unsent data count: ${normalData.size} DISTRIBUTION")
        if (normalData.isEmpty()) {
            Timber.d("nothing to send...")
            return Result.success()
        }
        val values = normalData.map { it.toDomain() }
        val uploadOutput = coinDistributionRepo.pushGeoData(values)
        // Both a Failure output and a Success with `false` lead to retry.
        if (uploadOutput is Output.Success && uploadOutput.result) {
            Timber.d("send success DISTRIBUTION")
            // Only the filtered entries are marked as sent; entries without a recorded location
            // stay unsent.
            val sentData = normalData.map { it.copy(sent = true) }
            markSentUseCase.execute(MarkDistributionDataAsSentUseCase.Input(sentData))
            return Result.success()
        } else {
            Timber.d("send failed DISTRIBUTION")
            return Result.retry()
        }
    }

}
