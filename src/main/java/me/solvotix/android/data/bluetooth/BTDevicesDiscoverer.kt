/*
 * Tracks nearby Bluetooth devices from a LiveData stream of scan results and keeps them in an
 * in-memory repository. For each discovery it pushes distribution data or inserts an initial
 * distribution, stores a DeviceDiscovery row tied to the current location and a cached profile,
 * and starts profile downloads or address lookups as needed. start() builds a supervisor scope on
 * the ui dispatcher, starts a 1-second timer that drops stale devices, and subscribes to scan
 * results, location and profile broadcasts; stop() undoes all of that and clears devices and
 * distance filters. While scope is null, before start or after stop, the handlers and
 * recordDiscovery launch nothing.
 */
package me.solvotix.android.data.bluetooth

import android.location.Location
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.work.WorkManager
import app.bluetooth.discovery.DeviceLocationUpdater
import app.bluetooth.discovery.ExistingDeviceUpdater
import app.bluetooth.discovery.LoadProfileRetry
import app.bluetooth.discovery.NewDeviceFactory
import app.bluetooth.discovery.OutdatedDeviceFilter
import app.bluetooth.discovery.ProfileUpdateHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.util.NonNullObserver
import me.solvotix.android.base.util.Timer
import me.solvotix.android.data.bluetooth.filter.AveragingFilter
import me.solvotix.android.data.bluetooth.filter.LowPassFilter
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.models.BTScanResult
import me.solvotix.android.data.bluetooth.repo.BTDeviceInMemoryRepository
import me.solvotix.android.data.bluetooth.utils.BTDistanceUtil
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import me.solvotix.android.data.broadcast.ProfileBroadcastManager
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.LoadProfileOutput
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.AddSolvotixChangedMessageUseCase
import me.solvotix.android.domain.usecase.wallet.InsertInitialDistributionUseCase
import me.solvotix.android.domain.usecase.wallet.PushDistributionDataUseCase
import me.solvotix.android.presentation.messaging.base.UpdateLocationAndUploadDistributionUseCase
import timber.log.Timber
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Collaborators are handed to helper objects such as NewDeviceFactory, ExistingDeviceUpdater and
 * LoadProfileRetry together with this instance, which is why many of them are internal rather than
 * private; ui becomes the scope's dispatcher.
 */
class BTDevicesDiscoverer(
    internal val workManager: WorkManager,
    internal val deviceRepository: BTDeviceInMemoryRepository,
    internal val deviceDiscoveryRepo: DeviceDiscoveryDataRepo,
    private val locationProvider: LocationProvider,
    internal val loadProfileUseCase: LoadProfileViaBTUseCase,
    internal val addSolvotixChangedMessageUseCase: AddSolvotixChangedMessageUseCase,
    internal val profileDataRepo: ProfileDataRepo,
    private val profileBroadcastManager: ProfileBroadcastManager,
    private val pushDistributionDataUseCase: PushDistributionDataUseCase,
    private val insertInitialDistributionUseCase: InsertInitialDistributionUseCase,
    internal val updateLocationAndUploadDistributionUseCase: UpdateLocationAndUploadDistributionUseCase,
    private val analytic: Analytic,
    private val timer: Timer,
    private val distributionMemoryStorage: DistributionMemoryStorage,
    private val ui: CoroutineDispatcher
) {

    companion object {
        // Devices are checked every checkIntervalMillis milliseconds;
        // those not seen for deviceTimeoutMillis milliseconds or more are removed
        private val checkIntervalMillis = TimeUnit.SECONDS.toMillis(1)
        private val deviceTimeoutMillis = TimeUnit.SECONDS.toMillis(30)

        internal val shortTimeoutMillis = TimeUnit.SECONDS.toMillis(10)

        internal val longTimeoutMillis = TimeUnit.SECONDS.toMillis(100)
    }

    /**
     * A fresh scope is created by each start() and cancelled and nulled by stop(), so every
     * scope?.launch or scope?.async outside that window silently does nothing.
     */
    private var scope: CoroutineScope? = null

    // Scan results currently observed
    private var scanResultsLive: LiveData<BTScanResult>? = null

    /**
     * Holds the newest download per nickname; a new attempt overwrites the entry only after the
     * older Deferred has been handed to LoadProfileRetry.
     */
    private val profileDownloads = HashMap<String, Deferred<LoadProfileOutput>>()

    // Controls an observer that reacts to new scan results
    private val scanResultObserver =
        NonNullObserver<BTScanResult> {
            onScanResult(it)
        }

    // Controls an observer that reacts to new location
    private val locationObserver =
        NonNullObserver<Location> {
            onLocationUpdate(it)
        }

    // Reacts to a new profile version
    private val profileUpdateListener: (ProxProfile) -> Unit = {
        onProfileUpdate(it, newVersion = true)
    }

    // Reacts to an updated profile timestamp
    private val profileTimestampListener: (ProxProfile) -> Unit = {
        onProfileUpdate(it, newVersion = false)
    }

    // Distance in meters for the given RSSI, smoothed by the filter
    internal fun getDistance(rssi: Int, filter: AveragingFilter): Float? =
        BTDistanceUtil.getDistanceMeters(rssi = rssi)?.let { filter.filter(it) }

    /**
     * The comparison is strict: with lastSeenTimestamp 1000, a check at 31000 gives 30000, which
     * is not greater than 30000, so the device is kept; at 31001 it is outdated.
     */
    internal fun isDeviceOutdated(device: BTDevice): Boolean =
        System.currentTimeMillis() - device.lastSeenTimestamp > deviceTimeoutMillis

    private fun onLocationUpdate(location: Location) {
        Timber.i("Location update: (${location.latitude}, ${location.longitude}), ${Date(location.time)} DISTRIBUTION")
        val lifetime = locationProvider.getLocationLifetime()
        // The lifetime is read when the update arrives, and the updater runs in the current scope,
        // so it is cancelled by stop().
        scope?.launch { DeviceLocationUpdater(deviceDiscoveryRepo, location, lifetime, this@BTDevicesDiscoverer).update(this) }
    }

    private fun onProfileUpdate(profile: ProxProfile, newVersion: Boolean) {
        Timber.i("[LP]Profile updated: profile=$profile, newVersion=$newVersion")
        // newVersion is true for a new profile version and false when only the profile timestamp
        // changed; both go through the same handler.
        scope?.launch { ProfileUpdateHandler(this@BTDevicesDiscoverer, profile, newVersion).handle() }
    }

    /**
     * The repository returns the devices it removed, so their distance filters can be dropped and
     * no stale smoothing stays keyed by their nicknames.
     */
    private fun onRemoveDevices() {
        val removed = deviceRepository.removeDevices(
            OutdatedDeviceFilter(
                this
            )
        )
        Timber.i("onRemoveDevices() with older than 30 secs count: ${removed.size}")
        removed.forEach {
            distanceFilters.remove(it.nickname)
            Timber.i("Device lost: ${it.nickname}")
        }
    }

    private fun onScanResult(scanResult: BTScanResult) {
        val nickname = NodeIdUtil.getNickname(scanResult.nodeId)
        // Scan results whose nodeId yields no nickname are ignored entirely.
        if (nickname != null) {
            val device = deviceRepository.addOrUpdateDevice(
                nodeId = scanResult.nodeId,
                addDevice = NewDeviceFactory(
                    this,
                    nickname,
                    scanResult
                ),
                updateDevice = ExistingDeviceUpdater(this, nickname, scanResult)
            )
            // A discovery is recorded only when the repository returns a device; a null return
            // records nothing.
            if (device != null) {
                Timber.i("Device found: ${device.nickname} DISTRIBUTION")
                recordDiscovery(device.nickname, device.foundTimestamp)
            }
        }
    }

    internal suspend fun sendDistributionData(nodeId: String, latitude: Double, longitude: Double) {
        val type = "SELLETIX"
        val distributionData = distributionMemoryStorage.distributionData
        // Pushing stops only when a positive count has reached the needed count: current 3 with
        // needed 3 skips the push, while current 0 with needed 0 still pushes because the first
        // check fails.
        if (distributionData.currentProxxingsCount > 0
            && distributionData.currentProxxingsCount >= distributionData.neededProxxingsCount
        ) {
            Timber.d("No need to push data more, we already received reward...DISTRIBUTION")
        } else {

            val pushInput = PushDistributionDataUseCase.Input(
                nodeId,
                latitude,
                longitude,
                type
            )

            pushDistributionDataUseCase.execute(pushInput)

        }
    }

    // Starts a profile download for the nickname, handing over the previous download if any
    private fun tryDownloadProfile(nickname: String) {
        Timber.i("[LP]Trying to download profile for $nickname")

        // The previous download is read before the new one replaces it in the map, so the retry
        // can build on the earlier attempt.
        val previous = profileDownloads[nickname]

        val download = scope?.async { LoadProfileRetry(nickname, previous, this@BTDevicesDiscoverer).run() }
        // Without a scope no download starts and the map is left as it was.
        if (download != null) profileDownloads[nickname] = download
    }

    fun recordDiscovery(nickname: String, foundTimestamp: Long, profile: ProxProfile? = null) {
        // The location is taken synchronously when the call is made, not when the coroutine later
        // runs.
        val location = locationProvider.getCurrentLocation()
        val deviceDiscoveryRepo = deviceDiscoveryRepo
        val profileDataRepo = profileDataRepo

        var cachedProfile = profile
        val nodeId = nickname

        scope?.launch {

            // A zero latitude or longitude counts as having no location: for (0.0, 12.5) the
            // initial distribution is inserted instead of pushing distribution data.
            if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                sendDistributionData(nickname, location.latitude, location.longitude)
            } else {
                insertInitialDistributionUseCase.execute(InsertInitialDistributionUseCase.Input(nodeId, "SELLETIX"))
            }

            // if no cached profile
            if (cachedProfile == null) {
                val yesterday = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5)
                cachedProfile = profileDataRepo.getProfileByNickname(nodeId)
                Timber.i("[LP]Cached profile found: ${cachedProfile?.nickname} v.${cachedProfile?.version}")
            }

            Timber.i("[LP]Inserting deviceDiscovery with profileId = ${cachedProfile?.id}")
            val deviceDiscovery = DeviceDiscovery(
                nickname = nickname,
                locationLatitude = location?.latitude,
                locationLongitude = location?.longitude,
                locationAccuracy = location?.accuracy,
                foundTimestamp = foundTimestamp,
                profileId = cachedProfile?.id
            )
            // The repositories signal failure with -1; when a profile was passed in,
            // insertIfProfileNotExist is used instead of a plain insert.
            val discoveryIsCreated =
                when (profile) {
                    null -> deviceDiscoveryRepo.insert(deviceDiscovery)
                    else -> deviceDiscoveryRepo.insertIfProfileNotExist(deviceDiscovery)
                } != -1L

            if (!discoveryIsCreated) {
                Timber.i("[LP]Failed to create device discovery: failed to store in repo")
                // On a failed insert, analytics, profile download and address lookup are all
                // skipped.
                return@launch
            }

            analytic.track(AnalyticEvent.NewBlindHandShake)
            Timber.i(
                """[LP]Device Discovery created: $nodeId,
                    location(${location?.latitude}, ${location?.longitude}),
                    profile ver: ${cachedProfile?.version}"""
            )

            // A download is attempted only when neither the argument nor the repository supplied a
            // profile.
            if (cachedProfile == null) {
                tryDownloadProfile(nodeId)
            }

            // This checks only for null, so a location at (0.0, 0.0) still starts the address
            // worker even though it took the initial-distribution path above.
            if (location != null) {
                Timber.d("Device discovered with location: starting address lookup")
                DeviceDiscoveryAddressWorker.start(workManager)
            }
        }
    }

    // Starts processing the given scan results
    @MainThread
    fun start(scanResults: LiveData<BTScanResult>) {
        // Calling stop() first keeps repeated starts from stacking observers, timers or scopes; it
        // also empties the device repository and filters, so every start begins with no known
        // devices.
        stop()
        Timber.d("start()")

        // Scope whose jobs fail independently of each other
        scope = CoroutineScope(ui + SupervisorJob())
        // Start periodic devices update
        timer.startPeriodic(delayMillis = checkIntervalMillis) {
            onRemoveDevices()
        }

        // The LiveData is kept so that stop() can remove the observer from the same instance it
        // was added to.
        this.scanResultsLive = scanResults.also {
            it.observeForever(scanResultObserver)
        }

        // Subscribe to location updates
        locationProvider.locationLive.observeForever(locationObserver)
        // The listeners are stored in fields so that stop() can unregister the same instances.
        profileBroadcastManager.registerForNewProfileVersion(profileUpdateListener)
        profileBroadcastManager.registerForProfileTimestampUpdated(profileTimestampListener)
    }

    // Stops processing scan results
    @MainThread
    fun stop() {
        Timber.d("stop()")

        // Cancel all jobs
        scope?.coroutineContext?.cancel()
        scope = null
        // Clear devices update timer
        timer.stop()

        // Unregister the current observer
        scanResultsLive?.removeObserver(scanResultObserver)
        scanResultsLive = null

        profileBroadcastManager.unregister(profileUpdateListener)
        profileBroadcastManager.unregister(profileTimestampListener)

        // Remove location updates
        locationProvider.locationLive.removeObserver(locationObserver)
        locationProvider.reset()

        // Clear device repository
        deviceRepository.clear()
        // Clear all distance filters
        distanceFilters.clear()
    }

    /**
     * Filters are keyed by nickname, removed when their device times out and cleared on stop(); as
     * a property initializer it exists from construction, before any start() call.
     */
    internal val distanceFilters = HashMap<String, LowPassFilter>()

}
