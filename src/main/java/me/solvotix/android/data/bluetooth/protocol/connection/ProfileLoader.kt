package me.solvotix.android.data.bluetooth.protocol.connection

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.solvotix.android.domain.usecase.LoadProfileInput
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase
import timber.log.Timber

/**
 * Load profile when needed.
 *
 * Purpose of this class is to ensure only one instance of LoadProfileUseCase is in charge
 * of each connection: there should be only single request going through at any given moment,
 * with at most one more request enqueued after it.
 */
class ProfileLoader(
    private val loadProfileUseCase: LoadProfileViaBTUseCase,
    private val uiDispatcher: CoroutineDispatcher
) {

    private var nickname: String? = null
    private var loadingJob: Job? = null
    private var queuedJob: Job? = null

    fun loadProfile(
        nickname: String,
        connectionScope: CoroutineScope
    ) {
        // The first call binds this loader to one nickname; a later call with a different one
        // throws IllegalStateException.
        if (this.nickname != null && this.nickname != nickname) {
            error("Profile Loader should only be used with one connection (and nickname)")
        }
        this.nickname = nickname
        var isLoading = loadingJob?.let { !it.isCompleted } ?: false
        var isQueued = queuedJob?.let { !it.isCompleted } ?: false
        // Prevent multiple profile syncs from piling up by enqueueing at most one
        // second profile load request (worst case scenario)
        if(isLoading && isQueued) {
            Timber.i("[LP]loadProfile(): already loading and enqueued, ignore, nickname=$nickname")
            return
        }
        // The previous load has finished but the queued one is still waiting or running, so it
        // becomes the loading job and the new request is chained behind it.
        if(!isLoading && isQueued) {
            // The queued job becomes the loading one, a new job is enqueued after it
            loadingJob = queuedJob
            queuedJob = null
            isQueued = false
            isLoading = true
        }
        if(isLoading && !isQueued) {
            Timber.i("[LP]loadProfile(): already loading, enqueueing next loading job, nickname=$nickname")
            // This job joins the current loading job first, so two loads never run at once.
            queuedJob = launchProfileLoad(
                nickname,
                connectionScope,
                this.loadProfileUseCase,
                this.loadingJob
            )
            return
        }
        Timber.i("[LP]loadProfile(): start loading, nickname=$nickname")
        loadingJob = launchProfileLoad(
            nickname,
            connectionScope,
            this.loadProfileUseCase,
            null
        )
    }

    /**
     * Given previous job, creates next execution job
     */
    private fun launchProfileLoad(
        nickname: String,
        scope: CoroutineScope,
        useCase: LoadProfileViaBTUseCase,
        previousJob: Job?
    ): Job {
        return scope.launch {
            // join() returns however the previous job ended, including failure or cancellation, so
            // a failed load still lets the next one start.
            previousJob?.let { it.join() }
            // The use case runs in GlobalScope on uiDispatcher. Cancelling connectionScope stops
            // only the wait, not a use case that has already started.
            GlobalScope.launch(uiDispatcher) {
                Timber.i("[LP]executeProfileLoading, nickname=$nickname")
                useCase.execute(
                    LoadProfileInput(
                        nickname = nickname,
                        useExistingConnection = true
                    )
                )
            }.join()
        }
    }
}
