package me.solvotix.android.data.location

import android.location.Location
import androidx.lifecycle.LiveData

/**
 * The device's location: the latest one known, and updates as they come.
 */
interface LocationProvider {
    val locationLive: LiveData<Location>

    /**
     * The latest known location; asks for a fresh one when it is missing, outdated or forced.
     */
    fun getCurrentLocation(forceUpdate: Boolean = false): Location?

    fun getCachedLocation(): Location?

    /**
     * How long (ms) a location stays valid.
     */
    fun getLocationLifetime(): Long

    fun reset()
}
