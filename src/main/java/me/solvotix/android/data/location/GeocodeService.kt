package me.solvotix.android.data.location

/**
 * Reverse geocoding of a point to an address line.
 */
interface GeocodeService {
    fun isSupported(): Boolean

    suspend fun getAddress(latitude: Double, longitude: Double): GeocodeResult
}
