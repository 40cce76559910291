/*
 * Turns coordinates into a single address line with the platform Geocoder and reports each outcome
 * as a GeocodeResult instead of throwing. Lookups run on the io dispatcher. A mutex serializes
 * them and also spaces their starts at least FREQUENCY_MILLIS apart, with lastGeocodeTime read and
 * written only while the lock is held. A missing geocoder, an IO error, an invalid coordinate, an
 * empty result and a result without a first address line each map to a failure variant.
 */
package me.solvotix.android.data.location

import android.content.Context
import android.location.Address
import android.location.Geocoder

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import timber.log.Timber

class FrameworkGeocodeService(
        context: Context,
        private val io: CoroutineDispatcher
) : GeocodeService {

    private companion object {
        /**
         * Minimum gap, in milliseconds, between the starts of two geocoder lookups.
         */
        private const val FREQUENCY_MILLIS = 333L
    }

    private val geocoder = Geocoder(context)

    private var lastGeocodeTime: Long = 0

    private val geocodeMutex: Mutex = Mutex()

    override fun isSupported(): Boolean {
        return Geocoder.isPresent()
    }

    override suspend fun getAddress(latitude: Double, longitude: Double): GeocodeResult =
            withContext(io) {
                // This is checked on every call, so callers get a result even if they skip
                // isSupported.
                if (!Geocoder.isPresent()) {
                    Timber.w("Failed to get address: geocoder not present")
                    return@withContext GeocodeResult.UnsupportedFailure
                }

                val address: Address

                try {

                    val addresses = geocodeMutex.withLock {
                        // For example, if the last lookup started at 1000 and the time is now
                        // 1200, the gap is 200 < 333, so the call waits 133 ms.
                        val timeSinceLastGeocode = System.currentTimeMillis() - lastGeocodeTime
                        if (timeSinceLastGeocode < FREQUENCY_MILLIS) {
                            val waitTimeMillis = FREQUENCY_MILLIS - timeSinceLastGeocode
                            Timber.d("Waiting before geocoding: $waitTimeMillis")
                            delay(waitTimeMillis)
                        }
                        // The time is stamped after any wait, so the gap is measured between
                        // lookup starts.
                        lastGeocodeTime = System.currentTimeMillis()
                        Timber.d("Looking for address..")
                        // The blocking lookup runs while the lock is held; orEmpty turns a null
                        // list into an empty one, which is reported as EmptyResponseFailure.
                        geocoder.getFromLocation(latitude, longitude, 1) // 1 means max result
                                .orEmpty()
                    }

                    if (addresses.isEmpty()) {
                        Timber.i("Failed to get address: no results")
                        return@withContext GeocodeResult.EmptyResponseFailure
                    }

                    address = addresses[0]
                    Timber.i("Address obtained: $address")

                } catch (e: IOException) {
                    Timber.e(e, "Failed to get address")
                    return@withContext GeocodeResult.IOFailure
                } catch (e: IllegalArgumentException) {
                    // Catch invalid latitude or longitude values.
                    Timber.e(e, "Failed to get address")
                    return@withContext GeocodeResult.UnknownFailure
                }

                // Only the first address line is returned; a null line is reported the same way as
                // an empty response.
                val addressLine = address.getAddressLine(0)
                return@withContext if (addressLine == null) {
                    Timber.i("Failed to get address: no address in result")
                    GeocodeResult.EmptyResponseFailure
                } else {
                    GeocodeResult.Success(addressLine)
                }
            }
}
