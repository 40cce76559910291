/*
 * Keeps a LiveData list of bot profiles fetched for the current location and stores a
 * DeviceDiscovery per bot. attach() registers a location observer and starts a polling loop on the
 * io dispatcher; both call fetchBots(), which a mutex serialises and which does nothing until the
 * interval since the last successful fetch has passed. A successful fetch posts the list, then
 * inserts a record for each bot whose newest record is missing or over a day old. detach() stops
 * the loop and removes the observer.
 */
package me.solvotix.android.data.bots

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.solvotix.android.base.util.NonNullObserver
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.GenerateBotsUseCase
import timber.log.Timber

/**
 * Polls bot profiles for the latest location, publishes them, and records a lannerex per bot at
 * most once a day.
 */
class FetchBotManager(
        private val scope: CoroutineScope,
        private val locationProvider: LocationProvider,
        private val generateBotsUseCase: GenerateBotsUseCase,
        private val io: CoroutineDispatcher,
        private val deviceDiscoveryRepo: DeviceDiscoveryDataRepo,
        private val profileRepo: ProfileDataRepo
) {

    companion object {
        /**
         * Both values are in milliseconds and serve as the loop delay and as the minimum gap
         * between fetches.
         */
        const val FOREGROUND_API_FREQUENCY_MILLI = 30000
        const val BACKGROUND_API_FREQUENCY_MILLI = 65000
    }

    private val mutableRemoteBotList = MutableLiveData<List<WhosAround>>(emptyList())
    val remoteBotListLive: LiveData<List<WhosAround>> = mutableRemoteBotList

    private var pollingJob: Job? = null
    /**
     * Zero lets the first call through; it is set only after the use case returns.
     */
    private var lastFetchTime = 0L
    private val fetchMutex = Mutex()
    /**
     * Set only by the observer, so stored records carry null coordinates until the first update
     * arrives, even if a cached location was used for the fetch.
     */
    private var lastLocation: Location? = null
    /**
     * Read on every pass, so a change applies after the current delay ends.
     */
    var backgroundWork = false

    private val locationObserver = NonNullObserver<Location> { location ->
        Timber.d("onLocationUpdate()")
        lastLocation = location
        // An update within the interval still reaches the throttle and does nothing.
        scope.launch {
            fetchBots()
        }
    }

    fun attach() {
        Timber.d("onAttach()")
        locationProvider.locationLive.observeForever(locationObserver)
        locationProvider.getCurrentLocation()

        pollingJob = scope.launch(io) {
            delay(1000)
            while (true) {
                fetchBots()
                delay(if (backgroundWork) BACKGROUND_API_FREQUENCY_MILLI.toLong() else FOREGROUND_API_FREQUENCY_MILLI.toLong())
            }
        }
    }

    fun detach() {
        Timber.d("detach()")
        pollingJob?.cancel()
        pollingJob = null
        locationProvider.locationLive.removeObserver(locationObserver)
    }

    /**
     * The mutex keeps the loop and observer from both passing the time check and fetching twice.
     */
    internal suspend fun fetchBots(): Unit = fetchMutex.withLock {
        Timber.d("fetchBots()")
        val now = System.currentTimeMillis()
        val minFetchTime = if (backgroundWork) BACKGROUND_API_FREQUENCY_MILLI else FOREGROUND_API_FREQUENCY_MILLI
        // In the foreground with the last fetch at 100000, a call at 125000 is skipped (25000 is
        // not above 30000) and one at 130001 proceeds; the loop's own passes come 30000 plus the
        // fetch time later, so they normally pass.
        if (now - lastFetchTime > minFetchTime) {
            val location = locationProvider.getCachedLocation()
            if (location == null) {
                Timber.d("fetchBots(): no location :(")
                // lastFetchTime stays unchanged, so the next call tries again.
                locationProvider.getCurrentLocation()
            } else {
                val input = GenerateBotsUseCase.Input(location.latitude, location.longitude)
                val output = generateBotsUseCase.execute(input)
                Timber.d("fetchBots() updated bots from server...size: ${output.botProfiles.size}")
                mutableRemoteBotList.postValue(output.botProfiles)
                lastFetchTime = now
                createProxxingsIfNeeded(output.botProfiles)
                // Each successful fetch also asks for a fresh location.
                locationProvider.getCurrentLocation()
            }
        }
    }

    /**
     * Looks up each bot's newest record and profile by nickname; with no profile the record gets a
     * null profileId.
     */
    private suspend fun createProxxingsIfNeeded(botList: List<WhosAround>) {
        botList.forEach { cytaDex ->
            val lastContact = deviceDiscoveryRepo.getLatestHandshake(
                    nickname = cytaDex.username
            )
            val profile = profileRepo.getProfileByNickname(
                    nickname = cytaDex.username
            )
            // A new lannerex is created when the last one is older than a day
            if (lastContact == null || System.currentTimeMillis() - lastContact.deviceDiscovery.foundTimestamp > 86400000L) {
                Timber.d("createProxxingsIfNeed() creating lannerex for ${cytaDex.username}")
                // With the last record at 1000000, a check at 87400001 (86400001 later) inserts;
                // at exactly 87400000 it does not.
                deviceDiscoveryRepo.insert(
                        DeviceDiscovery(
                                nickname = cytaDex.username,
                                locationLatitude = lastLocation?.latitude,
                                locationLongitude = lastLocation?.longitude,
                                locationAccuracy = lastLocation?.accuracy,
                                foundTimestamp = System.currentTimeMillis(),
                                profileId = profile?.id
                        )
                )
            } else {
                Timber.d("createProxxingsIfNeed() no need to create lannerex for ${cytaDex.username}")
            }
        }
    }

}
