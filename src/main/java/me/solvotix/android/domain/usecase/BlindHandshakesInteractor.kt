/*
 * Passes a handshake lookup for a time range straight to DeviceDiscoveryRepo, with fromTime and
 * toTime unchanged.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class BlindHandshakesInteractor(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) {

    suspend fun getAllHandshakes(fromTime: Long, toTime: Long): List<BlindHandshakeView> =
        deviceDiscoveryRepo.getAllHandshakes(fromTime, toTime)
}
