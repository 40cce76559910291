/*
 * Uploads the user's profile in the background through WorkManager. If a photo URI is given, it
 * first uploads the avatar and writes the returned URL into the local profile. `uploadProfile` in
 * the companion enqueues the job under one unique name. `doWork` reads the URI and handles the
 * optional photo step. `finishWork` then uploads the profile and, from both outcomes, returns
 * success, retry or failure.
 */
package me.solvotix.android.base.util

import android.content.Context
import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.NotifyProfileChangedUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.UploadAvatarToServerUseCase
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class UploadProfileWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters),
    KoinComponent {
    /**
     * These are resolved lazily from Koin on first access, so the worker can be built by
     * WorkManager's default factory.
     */
    private val avatarUploadUseCase: UploadAvatarToServerUseCase by inject()
    private val uploadProfileUseCase: UploadProfileToServerUseCase by inject()
    private val notifyProfileChangedUseCase: NotifyProfileChangedUseCase by inject()
    private val profileInteractor: ProfileInteractor by inject()
    private val profileDataRepo: ProfileDataRepo by inject()

    override suspend fun doWork(): Result {

        Timber.d("Starting upload profile worker...")

        // This is null when `uploadProfile` was called without a photo. Null or empty means a
        // profile-only run.
        val uri = inputData.getString(EXTRA_PHOTO_URI)

        return if (uri.isNullOrEmpty()) {
            finishWork(
                isPhotoUploadRequired = false,
                isPhotoUploaded = false
            )
        } else {
            Timber.d("Photo upload required for '$uri', start uploading to server...")
            val requestBody =
                ContentUriRequestBody(context.contentResolver, Uri.parse(uri))
            val result = avatarUploadUseCase.execute(UploadAvatarToServerUseCase.Input(requestBody))

            when (result) {
                is Output.Success -> {
                    Timber.d("Uploading photo has been successfully completed!")
                    val url = result.result
                    val currentUser = profileInteractor.getMyProfile()
                    // Without a local profile, the avatar URL is not saved and nobody is notified
                    // here. The profile upload below still runs.
                    if (currentUser != null) {
                        // The version is bumped along with the new URL; for example, version 4 is
                        // saved as 5.
                        val newUser = currentUser.copy(
                            version = currentUser.version + 1,
                            fullAvatarUrl = url
                        )

                        profileDataRepo.updateProfile(newUser)

                        Timber.d("Notify BT-users about profile has changed...")
                        notifyProfileChangedUseCase.execute(currentUser.nickname)
                    }

                    // This is reached even when no local profile existed, so `finishWork` still
                    // reports the photo as uploaded.
                    finishWork(
                        isPhotoUploadRequired = true,
                        isPhotoUploaded = true
                    )
                }
                is Output.Error -> {
                    Timber.d("Uploading photo failed with error: ${result.errors}")

                    finishWork(
                        isPhotoUploadRequired = true,
                        isPhotoUploaded = false
                    )
                }
            }
        }
    }

    /**
     * Always uploads the profile. The flags give three cases: no photo (false,false), photo
     * uploaded (true,true) and photo failed (true,false).
     */
    private suspend fun finishWork(
        isPhotoUploadRequired: Boolean,
        isPhotoUploaded: Boolean
    ): Result {
        Timber.d("Starting upload profile...")
        val result = uploadProfileUseCase.execute(Unit)

        return when (result) {
            is Output.Success -> {
                Timber.d("Uploading profile has been successfully completed!")
                // Users were already notified after a successful photo upload
                if (!isPhotoUploadRequired || !isPhotoUploaded) {
                    // Only the no-photo and failed-photo cases get here, so each run notifies at
                    // most once.
                    val currentUser = profileInteractor.getMyProfile()
                    if (currentUser != null) {
                        Timber.d("Notify BT-users about profile has changed...")
                        notifyProfileChangedUseCase.execute(currentUser.nickname)
                    }
                }

                // A failed photo upload is retried even if the profile went through
                if (!isPhotoUploadRequired || isPhotoUploaded) {
                    Result.success()
                } else {
                    Result.retry()
                }
            }
            is Output.Error -> {
                Timber.d("Uploading profile failed with error: ${result.errors}")

                // Only connection errors are worth retrying. Any other error ends the work for
                // good with failure.
                if (result.errors.any { it is ProxError.ConnectionError }) {
                    if (isPhotoUploadRequired && isPhotoUploaded) {
                        Timber.d("Upload profile failed by connection error, but photo has been uploaded. Add to queue for retry uploading profile...")
                        // Retrying this run would upload the photo again, so a fresh job without a
                        // photo URI is enqueued instead.
                        uploadProfile(WorkManager.getInstance(context))
                        Result.success()
                    } else {
                        Timber.d("Upload profile failed by connection error. Add to queue for retry uploading...")
                        // A retry reruns all of `doWork`, including the photo upload when a URI is
                        // present.
                        Result.retry()
                    }
                } else {
                    Result.failure()
                }
            }
        }
    }

    companion object {
        /**
         * This is the unique-work name, so at most one request of this kind is queued at a time.
         */
        private const val USER_PROFILE_UPLOAD_WORK_TAG = "UploadProfileWorker"
        private const val EXTRA_PHOTO_URI = "EXTRA_PHOTO_URI"

        /**
         * `REPLACE` cancels any pending or running request with the same name in favour of this
         * one. Linear backoff waits 10 000 ms times the attempt count: 10 s, 20 s, 30 s.
         */
        fun uploadProfile(workManager: WorkManager, photoUriString: String? = null) {
            val workRequest = OneTimeWorkRequestBuilder<UploadProfileWorker>()
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .setInputData(
                    Data.Builder()
                        .putString(EXTRA_PHOTO_URI, photoUriString)
                        .build()
                )
                .build()

            workManager
                .enqueueUniqueWork(
                    USER_PROFILE_UPLOAD_WORK_TAG,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }
}
