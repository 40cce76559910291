/*
 * Builds the new record for a device seen again in a scan. It keeps the old node id, nickname and
 * first-seen time, and takes the Bluetooth device and last-seen time from the scan.
 */
package app.bluetooth.discovery

import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.data.bluetooth.filter.LowPassFilter
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.models.BTScanResult

class ExistingDeviceUpdater(
    private val discoverer: BTDevicesDiscoverer,
    private val address: String,
    private val scanResult: BTScanResult
) : (BTDevice) -> BTDevice {
    override fun invoke(oldDevice: BTDevice): BTDevice {
        // The filter stored under this address is reused, so distance smoothing carries across
        // scans. A new filter is created and stored only when none exists.
        val distanceFilter = discoverer.distanceFilters[address] ?: LowPassFilter()
        discoverer.distanceFilters[address] = distanceFilter

        val filteredDistance = discoverer.getDistance(scanResult.rssi, distanceFilter)

        return BTDevice(
            oldDevice.nodeId,
            oldDevice.nickname,
            scanResult.bluetoothDevice,
            filteredDistance,
            oldDevice.foundTimestamp,
            scanResult.timestamp
        )
    }
}
