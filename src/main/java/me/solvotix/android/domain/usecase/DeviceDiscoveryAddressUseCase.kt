/*
 * Fills in missing addresses for discovered device locations by reverse-geocoding each stored
 * coordinate pair and writing any found address back to the repository. Locations are processed
 * one at a time; an IO failure ends the run with Retry, and an unsupported geocoder ends it with
 * Failure.
 */
package me.solvotix.android.domain.usecase

import kotlinx.coroutines.yield
import me.solvotix.android.data.location.GeocodeResult
import me.solvotix.android.data.location.GeocodeService
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import timber.log.Timber

class DeviceDiscoveryAddressUseCase(
    private val deviceDiscoveryRepo: DeviceDiscoveryDataRepo,
    private val geocodeService: GeocodeService,
) : UseCase<Unit, UseCaseResult>() {

    override suspend fun execute(params: Unit): UseCaseResult {

        // Checked first, so an unavailable geocoder fails before any repository read.
        if (!geocodeService.isSupported()) {
            Timber.e("Failed: geocoding not supported")
            return UseCaseResult.Failure
        }

        val locations = deviceDiscoveryRepo.getLocationsWithoutAddress()
        Timber.d("Locations obtained: ${locations.size}")
        // Each yield gives a cancelled coroutine a point to stop between repository and geocoder
        // calls.
        yield()

        locations.forEach { location ->
            Timber.d("Searching address..")
            val address = geocodeService.getAddress(location.latitude, location.longitude)
            yield()

            // Unknown and empty results skip only this location and leave it without an address.
            when (address) {
                is GeocodeResult.UnknownFailure -> {
                    // Nothing to do here
                }
                is GeocodeResult.IOFailure -> {
                    // We can retry again later
                    return UseCaseResult.Retry
                }
                is GeocodeResult.EmptyResponseFailure -> {
                    // Nothing to do here
                }
                is GeocodeResult.UnsupportedFailure -> {
                    return UseCaseResult.Failure
                }
                is GeocodeResult.Success -> {
                    Timber.i("Address found: ${address.address}")
                    // The update is keyed by the same coordinates that were geocoded.
                    deviceDiscoveryRepo.updateAddress(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        address = address.address,
                    )
                }
            }
            yield()
        }

        Timber.d("Completed")
        return UseCaseResult.Success
    }
}
