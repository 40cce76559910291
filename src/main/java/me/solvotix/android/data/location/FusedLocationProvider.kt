/*
 * Keeps one cached Location and publishes each new one through locationLive. getCurrentLocation
 * returns the cache at once and, when it is missing, older than two minutes or forced, starts
 * requestLocation, which reads the system's last known fix asynchronously. The new value reaches
 * the cache later through onLocationUpdate, so the call that triggers a request still gets the old
 * value, possibly null. requestLocationUpdate asks for a single high-accuracy fix, and reset drops
 * the cache and cancels that pending request.
 */
package me.solvotix.android.data.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.internal.LastLocationTaskHandler
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import timber.log.Timber

/**
 * [LocationProvider] over Play Services' fused location. A fake location saved in the debug
 * settings takes the place of the real one.
 */
class FusedLocationProvider(
    private val client: FusedLocationProviderClient,
    private val permissionChecker: LocationPermissionChecker,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor
) : LocationProvider {

    /**
     * Only this class writes the mutable holder; callers get it through the read-only
     * locationLive.
     */
    private val mutableLocationLive = MutableLiveData<Location>()
    override val locationLive: LiveData<Location> = mutableLocationLive

    /**
     * Replaced only by onLocationUpdate and cleared only by reset.
     */
    private var cachedLocation: Location? = null

    /**
     * One shared callback instance, so reset can unregister a pending request made by
     * requestLocationUpdate.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a location leaves the cache untouched.
            result.lastLocation?.let { onLocationUpdate(it) }
            // Unregisters after the first result, so the one-shot request leaves nothing
            // registered.
            client.removeLocationUpdates(this)
        }
    }

    override fun getCurrentLocation(forceUpdate: Boolean): Location? {
        // A fake location wins over the real one and no system request is made; it is pushed to
        // the cache and observers only when forced or when nothing is cached yet, so plain calls
        // do not post a new value every time.
        fakeLocation()?.let { fake ->
            if (forceUpdate || cachedLocation == null) onLocationUpdate(fake)
            return fake
        }
        val location = cachedLocation
        // With an empty cache the request is started but this call still returns null, because the
        // reply arrives asynchronously.
        if (forceUpdate || location == null || isOutdated(location)) {
            requestLocation()
        }
        return cachedLocation
    }

    /**
     * Never starts a request; the fake location, when set, is returned in place of the cache.
     */
    override fun getCachedLocation(): Location? = fakeLocation() ?: cachedLocation

    override fun getLocationLifetime(): Long = LOCATION_LIFETIME_MILLIS

    override fun reset() {
        cachedLocation = null
        // Cancels a single update still pending from requestLocationUpdate.
        client.removeLocationUpdates(locationCallback)
    }

    /**
     * Takes the last system location first; [LastLocationTaskHandler] asks for an update when it
     * is missing or outdated.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        if (!permissionChecker.hasLocationPermissions()) {
            Timber.w("requestLocation(): no location permission")
            return
        }
        val handler = LastLocationTaskHandler(this)
        client.lastLocation.addOnCompleteListener { handler(it) }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdate() {
        if (!permissionChecker.hasLocationPermissions()) return
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(1)
        // Callbacks run on the main thread; setNumUpdates(1) limits the request to one fix.
        client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    fun onLocationUpdate(location: Location) {
        cachedLocation = location
        // postValue can be called from any thread; observers receive the value later on the main
        // thread, and of two quick posts only the last may be delivered.
        mutableLocationLive.postValue(location)
    }

    /**
     * Example: a fix taken 121000 ms ago is outdated (121000 > 120000); one exactly 120000 ms old
     * is not.
     */
    fun isOutdated(location: Location): Boolean =
        System.currentTimeMillis() - location.time > LOCATION_LIFETIME_MILLIS

    private fun fakeLocation(): Location? = encryptedPrefsInteractor.getFakeLocation()?.let { latLng ->
        Location(FAKE_PROVIDER).apply {
            latitude = latLng.latitude
            longitude = latLng.longitude
            time = System.currentTimeMillis()
        }
    }

    companion object {
        /**
         * 2 * 60 * 1000 = 120000 ms, two minutes.
         */
        const val LOCATION_LIFETIME_MILLIS = 2 * 60 * 1000L
        private const val FAKE_PROVIDER = "fake"
    }
}
