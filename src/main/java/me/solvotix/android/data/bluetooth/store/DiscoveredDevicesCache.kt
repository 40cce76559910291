/*
 * Remembers the service UUIDs found for each MAC address for five minutes after they were stored,
 * and evicts stale entries either in bulk through clearOutdated or one at a time when
 * getCachedDevice reads them.
 */
package me.solvotix.android.data.bluetooth.store

import me.solvotix.android.data.bluetooth.models.DiscoveredDeviceCache
import java.util.UUID

class DiscoveredDevicesCache {

    companion object {
        const val cacheTtlMillis = 1000 * 60 * 5L // 5 minutes
    }

    private val devicesCache = hashMapOf<String, DiscoveredDeviceCache>()

    private fun isExpired(device: DiscoveredDeviceCache) = System.currentTimeMillis() - device.createdTimestamp > cacheTtlMillis

    fun addDeviceCache(macAddress: String, services: List<UUID>) {
        // Storing again replaces the entry and restarts its five-minute lifetime.
        devicesCache[macAddress] = DiscoveredDeviceCache(
            macAddress = macAddress,
            services = services,
            createdTimestamp = System.currentTimeMillis()
        )
    }

    fun clear() = devicesCache.clear()

    fun clearDeviceCache(macAddress: String?) {
        devicesCache.remove(macAddress)
    }

    fun clearOutdated() = devicesCache
        .values
        .filter { isExpired(it) }
        .forEach { devicesCache.remove(it.macAddress) }

    fun getCachedDevice(macAddress: String): DiscoveredDeviceCache? {
        var device = devicesCache[macAddress]
        // An entry older than cacheTtlMillis is removed and reported as absent, as if it had never
        // been cached.
        if (device != null && isExpired(device)) {
            devicesCache.remove(macAddress)
            device = null
        }
        return device
    }
}
