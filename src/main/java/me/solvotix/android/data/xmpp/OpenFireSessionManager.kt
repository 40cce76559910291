/*
 * Keeps an XMPP session open while a nickname exists, the app is visible and the network is up,
 * and while callers still hold its APIs. Three LiveData flags feed one Boolean mediator whose
 * observer, after register(), calls connect() on true and disconnect() otherwise. connect()
 * retries the holder until it yields APIs, and disconnect() schedules a delayed or immediate
 * teardown. A main-thread user count, raised by getConnectionApisAsync() and lowered by
 * releaseConnectionApis(), can hold off teardown.
 */
package me.solvotix.android.data.xmpp

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.domain.repo.ProfileRepository

class OpenFireSessionManager(
    openFireSessionHolder: OpenFireSessionHolder,
    private val profileRepository: ProfileRepository,
    internetConnectionLiveData: LiveData<Boolean>,
    ui: CoroutineContext,
    sentryAnalytics: SentryAnalytics,
    applicationVisibleLiveData: LiveData<Boolean>
) {

    /**
     * Retry delays for connect(), and the grace period before a disconnect while nickname and
     * visibility still hold.
     */
    companion object {
        private const val DELAY_CONNECTION_MS = 2000L
        private const val DELAY_TOKEN_INVALID_CONNECTION_MS = 10000L
        private const val DELAY_DISCONNECTION_MS = 10000L

        /**
         * Reads the manager's fields, so each source observer sets its flag before calling this.
         */
        internal fun publishRequirements(
            iller: MediatorLiveData<Boolean>,
            connectionSettings: OpenFireSessionManager
        ) {
            iller.value = connectionSettings.internetConnected &&
                    connectionSettings.appVisible &&
                    connectionSettings.hasNickname
        }
    }

    private val holder = openFireSessionHolder
    private val uiContext = ui

    private val scope = SupervisorCoroutineScope(ui)
    internal val analytics = sentryAnalytics

    internal var hasNickname = false
    internal var appVisible = false
    internal var internetConnected = false

    internal var targetConnected: Boolean = false

    /**
     * Raised by every getConnectionApisAsync() call, including ones that return null, so each call
     * needs one release.
     */
    private var connectionUsers: Int = 0
    private var connectJob: Job? = null
    private var disconnectJob: Job? = null

    /**
     * State the current disconnect job was built for; a change restarts the job with the matching
     * delay.
     */
    private var lastPreRequirementsMet: Boolean? = null

    val connectionStateLiveData: LiveData<OpenFireSessionHolder.ConnectionState>
        get() = holder.connectionStateLiveData

    /**
     * Cancelling a pending disconnect lets a quick return of the requirements keep the session.
     */
    fun connect() {
        disconnectJob?.cancel()
        if(connectJob != null && connectJob?.isActive == true) return
        connectJob = scope.launch {
            if(!isActive) return@launch
            analytics.addBreadcrumbs("connect(): Start connection attempt")
            var connectionApis = holder.connectAsync().await()
            // Null means the attempt failed; the loop runs until APIs arrive or the job is
            // cancelled.
            while (connectionApis == null) {
                // With authentication already present, the failure is treated as a token problem,
                // so retries wait 10 s instead of 2 s.
                val delay = if (holder.hasAuthentication()) {
                    DELAY_TOKEN_INVALID_CONNECTION_MS
                } else {
                    DELAY_CONNECTION_MS
                }
                analytics.addBreadcrumbs("connect(): Scheduling new connection attempt with delay: $delay")
                delay(delay)
                if(!isActive) return@launch
                analytics.addBreadcrumbs("connect(): Start connection attempt")
                connectionApis = holder.connectAsync().await()
            }
            analytics.addBreadcrumbs("connect(): Connected successfully")
        }
    }

    @MainThread
    fun disconnect() {

        analytics.addBreadcrumbs("disconnect() started from OpenFireSessionManager...")

        // Internet is not checked here: with nickname and visibility true and targetConnected
        // true, losing only the network returns early and keeps the session.
        val preRequirementsMet = hasNickname && appVisible
        analytics.addBreadcrumbs("preRequirementsMet: $preRequirementsMet; connectionUsers: $connectionUsers; targetConnectionState: $targetConnected")
        when {
            preRequirementsMet && (targetConnected || connectionUsers != 0) -> {
                analytics.addBreadcrumbs("disconnect() no need to disconnect (!preRequirementsMet)")
                return
            }
            // A job for the other state is replaced, since its delay depends on that state.
            disconnectJob?.isActive == true && lastPreRequirementsMet == preRequirementsMet -> return // job already started

            else -> {
                disconnectJob?.cancel()
                lastPreRequirementsMet = preRequirementsMet
                disconnectJob = scope.launch {
                    analytics.addBreadcrumbs("disconnect() Job started")
                    // The 10 s wait gives connect() a chance to cancel the teardown; without
                    // nickname or visibility it happens at once.
                    if (preRequirementsMet) {
                        delay(DELAY_DISCONNECTION_MS)
                    }
                    // Stops the retry loop so it cannot reopen the session after the holder
                    // disconnects.
                    connectJob?.cancel()
                    analytics.addBreadcrumbs("disconnect() Job finished -> disconnect()")
                    holder.disconnect()
                }
            }
        }
    }

    /**
     * Runs on the UI context so the counter and job fields stay on one thread; without nickname
     * and visibility it returns a completed null Deferred.
     */
    suspend fun getConnectionApisAsync(): Deferred<ConnectionApis?> =
        withContext(uiContext) {
            connectionUsers++
            val preRequirementsMet = hasNickname && appVisible

            if(!preRequirementsMet) {
                return@withContext CompletableDeferred<ConnectionApis?>(null)
            }

            disconnectJob?.cancel()
            holder.connectAsync()
        }

    /**
     * Nothing connects or disconnects until this is called, and these observers are never removed
     * here.
     */
    fun register() {
        preRequirementsLiveData.observeForever(requirementsObserver)
        holder.connectionStateLiveData.observeForever(connectionStateObserver)
    }

    @MainThread
    fun releaseConnectionApis() {
        // The annotation is not enforced at runtime, so the thread is checked explicitly.
        if(Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalArgumentException("Must be called from main thread")
        }

        // A release without a matching borrow fails here rather than driving the count negative.
        if(connectionUsers <= 0) {
            throw IllegalStateException("No connections was opened")
        }

        connectionUsers--
        analytics.addBreadcrumbs("releaseConnectionApis()...need to disconnect")
        disconnect()
    }

    /**
     * A null or empty nickname and a null network value both count as false.
     */
    private val preRequirementsLiveData: LiveData<Boolean> = MediatorLiveData<Boolean>().also { mediator ->
        mediator.addSource(profileRepository.nicknameLiveData, Observer {
            hasNickname = !it.isNullOrEmpty()
            publishRequirements(mediator, this)
        })
        mediator.addSource(internetConnectionLiveData,
            Observer { connected: Boolean? ->
                internetConnected = connected ?: false
                publishRequirements(mediator, this)
            })
        mediator.addSource(applicationVisibleLiveData, Observer {
            appVisible = it
            publishRequirements(mediator, this)
        })
    }

    /**
     * Any value other than true leads to disconnect().
     */
    private val requirementsObserver = Observer<Boolean> { requirementsMet ->
        if (requirementsMet == true) connect() else disconnect()
    }

    private val connectionStateObserver = Observer<OpenFireSessionHolder.ConnectionState> { connectionState ->
        targetConnected = OpenFireSessionHolder.ConnectionState.CONNECTED == connectionState
    }
}
