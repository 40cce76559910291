/*
 * Counts connection attempts per MAC address so that a device which reaches maxAttempts can be
 * refused until its entry expires.
 */
package me.solvotix.android.data.bluetooth.store

import me.solvotix.android.data.bluetooth.models.BlacklistDeviceCache
import java.util.concurrent.TimeUnit

class BlacklistDevicesCache {

    companion object {
        private val lastAttemptWindowMillis = TimeUnit.MINUTES.toMillis(1)
        private val firstAttemptWindowMillis = TimeUnit.MINUTES.toMillis(5)
    }

    private val blacklistDevices = hashMapOf<String, BlacklistDeviceCache>()

    fun clear() = blacklistDevices.clear()

    fun clearDeviceConnectionAttempts(macAddress: String) {
        blacklistDevices.remove(macAddress)
    }
    fun clearOutdated() = blacklistDevices
        .values.filter { isExpired(it) }
        .forEach { blacklistDevices.remove(it.macAddress) }

    fun incrementDeviceConnectionAttempts(macAddress: String, maxAttempts: Int) {
        var cache = blacklistDevices[macAddress]
        // An expired entry is replaced, so the count starts again from zero.
        if (cache == null || isExpired(cache)) {
            cache = BlacklistDeviceCache(
                macAddress = macAddress,
                firstConnectionAttemptTimestamp = System.currentTimeMillis()
            )
            blacklistDevices[macAddress] = cache
        }

        cache.connectionAttempts++

        if (cache!!.connectionAttempts >= maxAttempts) {
            // Stamping the last attempt switches expiry from 5 minutes after the first attempt to
            // 1 minute after the latest one; for example, with maxAttempts 3 the third call stamps
            // it, and the device stays blocked until a minute passes without further calls.
            cache.lastConnectionAttemptTimestamp = System.currentTimeMillis()
        }
    }

    fun isDeviceExceededConnectionAttempts(macAddress: String, maxAttempts: Int): Boolean {
        val cache = blacklistDevices[macAddress] ?: return false
        // Expired entries are dropped here on read, as well as in clearOutdated.
        if (isExpired(cache)) {
            blacklistDevices.remove(macAddress)
            return false
        }
        return cache!!.connectionAttempts >= maxAttempts
    }

    private fun isExpired(cache: BlacklistDeviceCache): Boolean {
        return if (cache.lastConnectionAttemptTimestamp > 0) {
            System.currentTimeMillis() - cache.lastConnectionAttemptTimestamp > lastAttemptWindowMillis
        } else System.currentTimeMillis() - cache.firstConnectionAttemptTimestamp > firstAttemptWindowMillis
    }
}
