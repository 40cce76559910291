/*
 * Applies one location fix to the discovered devices. It writes the fix to the discovery
 * repository, starts the address lookup worker when any record changed, sends distribution data
 * for each device currently listed, and schedules a delayed upload of the coordinates. The fix and
 * the time bound are fixed at construction, so calling update again resends the same data.
 */
package app.bluetooth.discovery

import android.location.Location
import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.data.bluetooth.DeviceDiscoveryAddressWorker
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.presentation.messaging.base.UpdateLocationAndUploadDistributionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceLocationUpdater(
    private val repo: DeviceDiscoveryDataRepo,
    private val location: Location,
    private val lastUpdateTime: Long,
    private val discoverer: BTDevicesDiscoverer
) {
    suspend fun update(scope: CoroutineScope) {
        // number is the count the repository reports for this write. Zero or less means nothing
        // changed, so the address lookup worker is not started.
        val number =
            repo.updateDevicesLocation(
                location.latitude,
                location.longitude,
                location.accuracy,
                location.time,
                lastUpdateTime
            )
        Timber.i ( "Device discovery location set to $number devices DISTRIBUTION" )
        if (number > 0) {
            Timber.d ( "Device discovery location obtained: starting address lookup" )
            DeviceDiscoveryAddressWorker.start(discoverer.workManager)
        }
        Timber.d ( "updated location, available devices: ${discoverer.deviceRepository.devicesData.value?.joinToString(", ") { it.nickname } } DISTRIBUTION" )

        // devicesData is read once here. If its value is null, nothing is sent, and each device is
        // addressed by its nickname.
        discoverer.deviceRepository.devicesData.value?.forEach { device ->
            discoverer.sendDistributionData(device.nickname, location.latitude, location.longitude)
        }
        // Only a known location (not 0, 0) triggers the upload.
        if (location.latitude != 0.0 && location.longitude != 0.0) {
            // The upload is launched in the caller's scope, so update returns before the delay
            // ends. If that scope is cancelled during the delay, no upload happens.
            scope.launch {
                delay(BTDevicesDiscoverer.shortTimeoutMillis)
                discoverer.updateLocationAndUploadDistributionUseCase.execute(
                    UpdateLocationAndUploadDistributionUseCase.Input(
                        location.latitude,
                        location.longitude,
                        "SELLETIX"

                    )
                )
            }
        }
    }
}
