/*
 * Runs the device-discovery address use case as background work once the network is connected, and
 * turns the use case's result into a WorkManager outcome. The companion start builds and enqueues
 * the request. WorkManager then constructs the worker, and doWork pulls its coroutine context and
 * use case from Koin on first access and runs the use case in that context. A Retry result makes
 * WorkManager run the work again under the request's linear backoff.
 */
package me.solvotix.android.data.bluetooth

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import me.solvotix.android.di.UI
import me.solvotix.android.domain.usecase.DeviceDiscoveryAddressUseCase
import me.solvotix.android.domain.usecase.UseCaseResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import kotlin.coroutines.CoroutineContext

class DeviceDiscoveryAddressWorker(
  context: Context,
  workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent
{
  private val contextLazy: Lazy<CoroutineContext> = inject(UI)
  private val useCaseLazy: Lazy<DeviceDiscoveryAddressUseCase> = inject()
  
  override suspend fun doWork(): Result
  {
    return withContext(contextLazy.value) {
      when (useCaseLazy.value.execute(Unit))
      {
        is UseCaseResult.Success -> Result.success()
        is UseCaseResult.Failure -> Result.failure()
        is UseCaseResult.Retry -> Result.retry()
      }
    }
  }
  
  companion object
  {
    private val connectedConstraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
    
    fun start(workManager: WorkManager)
    {
      val request = OneTimeWorkRequest.Builder(
        DeviceDiscoveryAddressWorker::class.java
      )
        .setConstraints(connectedConstraints)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .setInitialDelay(100, TimeUnit.MILLISECONDS)
        .build()
      // REPLACE under one fixed name means each call cancels any pending or running lookup and
      // queues a fresh one, so at most one exists. With linear backoff of 10000 ms, retries wait
      // about 10 s, then 20 s, then 30 s.
      workManager.enqueueUniqueWork(
        "DeviceDiscoveryAddressWork",
        ExistingWorkPolicy.REPLACE,
        request
      )
    }
  }
}
