/*
 * Holds a device's MAC address, service UUIDs and creation timestamp.
 */
package me.solvotix.android.data.bluetooth.models

import java.util.UUID

data class DiscoveredDeviceCache(
    val macAddress: String,
    val services: List<UUID>,
    val createdTimestamp: Long
)
