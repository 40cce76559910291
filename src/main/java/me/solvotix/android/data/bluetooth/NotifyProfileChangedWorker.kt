/*
 * Sends a profile-change notification for one nickname as background work.
 * startNotifyProfileChanged packs the nickname into the work's input data and enqueues the
 * request. WorkManager later runs doWork, which reads the nickname back, runs the use case in the
 * injected UI context and maps its output to a work result.
 */
package me.solvotix.android.data.bluetooth

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import me.solvotix.android.di.UI
import me.solvotix.android.domain.usecase.NotifyProfileChangedUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import kotlin.coroutines.CoroutineContext

class NotifyProfileChangedWorker(
  context: Context,
  workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent
{
  private val contextLazy: Lazy<CoroutineContext> = inject(UI)
  private val useCaseLazy: Lazy<NotifyProfileChangedUseCase> = inject()
  
  override suspend fun doWork(): Result
  {
    // Input without a nickname fails the work at once, before either lazy dependency is resolved
    // or the use case is called.
    val nickname = inputData.getString(KEY_NICKNAME) ?: return Result.failure()
    return withContext(contextLazy.value) {
      when (useCaseLazy.value.execute(nickname))
      {
        NotifyProfileChangedUseCase.Output.Success -> {
          Timber.i("---- doWork()  Result.success() " + nickname)
          Result.success()
        }
        // A missing device ends the work for good, while OtherError is retried under the 10000 ms
        // linear backoff.
        NotifyProfileChangedUseCase.Output.DeviceNotFound -> {
          Timber.i("---- doWork()  DeviceNotFound " + nickname)
          Result.failure()
        }
        NotifyProfileChangedUseCase.Output.OtherError -> {
          Timber.i("---- doWork()  OtherError " + nickname)
          Result.retry()
        }
      }
    }
  }
  
  companion object
  {
    private const val KEY_NICKNAME = "nickname"
    
    fun startNotifyProfileChanged(
      workManager: WorkManager,
      nickname: String
    )
    {
      val request = OneTimeWorkRequest.Builder(NotifyProfileChangedWorker::class.java)
      .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .setInputData(
          Data.Builder()
          .putString(KEY_NICKNAME, nickname)
          .build()
        )
        .build()
      // The unique name includes the nickname. A second call for one nickname replaces that
      // nickname's pending or running work, but leaves work queued for other nicknames untouched.
      workManager.enqueueUniqueWork(
        "NotifyProfileChanged_$nickname",
        ExistingWorkPolicy.REPLACE,
        request
      )
    }
  }
}
