/*
 * Adapts the discoverer's outdated check into a predicate that returns true for each device the
 * discoverer reports as outdated.
 */
package app.bluetooth.discovery

import me.solvotix.android.data.bluetooth.BTDevicesDiscoverer
import me.solvotix.android.data.bluetooth.models.BTDevice

class OutdatedDeviceFilter(
    private val discoverer: BTDevicesDiscoverer,
) : (BTDevice) -> Boolean {
    override fun invoke(device: BTDevice): Boolean {
        return discoverer.isDeviceOutdated(device)
    }
}
