/*
 * Fetches a page of the most recent handshake view rows through the device discovery repository,
 * optionally filtered by location info.
 */
package me.solvotix.android.presentation.lannerex.list.domain

import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class GetRecentProxxingsInteractor(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) {

    /**
     * Offset and limit come first and info comes last, which is the reverse of the paged
     * interactor's order.
     */
    suspend fun getRecentProxings(offset: Int, limit: Int, info: LocationCountInfo?): List<BlindHandshakeView?> {
        return deviceDiscoveryRepo.getRecentBlindHandshakes(offset, limit, info)
    }
}
