/*
 * Wraps the encrypted preference store for reading and writing the fake location, and parses typed
 * "lat,lng" text into a LatLng.
 */
package me.solvotix.android.presentation.zalnenia.settings.debuglocation

import com.google.android.gms.maps.model.LatLng
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor

class DebugFakeLocationMapViewModel(
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    private val locationProvider: LocationProvider
) : BaseViewModel() {

    fun saveFakeLocation(location: LatLng?) {
        encryptedPrefsInteractor.saveFakeLocation(location)
        // After storing the location, asks the provider for the current location, passing true.
        locationProvider.getCurrentLocation(true)
    }

    fun getFakeLocation(): LatLng? {
        return encryptedPrefsInteractor.getFakeLocation()
    }

    /**
     * Only the first two comma-separated parts are read, so "1,2,3" gives (1,2); the range bounds
     * are inclusive, so "90,180" passes while "90.1,0" returns null.
     */
    fun parseLocationInput(input: String): LatLng? = try {
        val split = input.split(",")
        if (split.size < 2) null else {
            val lat = split.first().toDoubleOrNull()
            val lng = split[1].toDoubleOrNull()
            when {
                lat == null || lng == null -> null
                lat < -90 || lat > 90 -> null
                lng < -180 || lng > 180 -> null
                else -> LatLng(lat, lng)
            }
        }
    } catch (ignore: Exception) { null }
}
