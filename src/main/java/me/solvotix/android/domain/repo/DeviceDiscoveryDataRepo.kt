/*
 * Declares suspending storage for device discovery records: inserts that return a nullable id,
 * latest-handshake lookups by nickname, linking records to a profile and winner device, and
 * updates to locations and addresses.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.DeviceDiscoveryLocation

interface DeviceDiscoveryDataRepo {

    suspend fun insert(deviceDiscovery: DeviceDiscovery): Long?

    suspend fun insertIfProfileNotExist(deviceDiscovery: DeviceDiscovery): Long?

    suspend fun getLatestHandshake(nickname: String, deviceId: Long = 0): DeviceDiscovery?

    suspend fun getLatestHandshake(nickname: String): BlindHandshakeView?

    suspend fun getLatestHandshakesWithoutProfile(): List<BlindHandshakeView>?

    suspend fun updateDeviceDiscoveryWithProfileId(
        nickname: String,
        profileId: Long,
        winnerDeviceId: Long
    ): Int

    suspend fun updateAddress(latitude: Double, longitude: Double, address: String)

    /**
     * The timestamp here is a Float, not a Long.
     */
    suspend fun updateDevicesLocation(
        latitude: Double,
        longitude: Double,
        timestamp: Float,
        profileId: Long,
        deviceId: Long
    ): Int

    /**
     * Lists locations that still lack an address, which updateAddress can then fill in by
     * coordinates.
     */
    suspend fun getLocationsWithoutAddress(): List<DeviceDiscoveryLocation>
}
