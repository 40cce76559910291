/*
 * Creates the record for a device seen for the first time. The address serves as its nickname, and
 * the scan timestamp is both its first-seen and last-seen time.
 */
package app.bluetooth.discovery

import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.data.bluetooth.filter.LowPassFilter
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.models.BTScanResult

class NewDeviceFactory(
    private val discoverer: BTDevicesDiscoverer,
    private val address: String,
    private val scanResult: BTScanResult
) : () -> BTDevice {
    override fun invoke(): BTDevice {
        // Any filter already stored under this address is replaced, so the new device's distance
        // smoothing starts fresh.
        val distanceFilter = LowPassFilter()
        discoverer.distanceFilters[address] = distanceFilter

        return BTDevice(
            scanResult.nodeId,
            address,
            scanResult.bluetoothDevice,
            discoverer.getDistance(scanResult.rssi, distanceFilter),
            scanResult.timestamp,
            scanResult.timestamp
        )
    }
}
