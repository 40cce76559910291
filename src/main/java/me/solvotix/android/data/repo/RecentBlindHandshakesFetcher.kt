/*
 * Picks the empty-address DAO query only when info or its address is null; a blank address goes to
 * the address query unchanged.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.domain.model.LocationCountInfo

class RecentBlindHandshakesFetcher(
    private val info: LocationCountInfo?,
    private val repo: DeviceDiscoveryDBRepo,
    private val from: Int,
    private val to: Int,
) {

    suspend fun fetch(): List<BlindHandshakeView> {
        val address = info?.address
        return if (address == null) {
            repo.dao.getRecentBlindHandshakesEmptyAddress(from, to)
        } else {
            repo.dao.getRecentBlindHandshakesAddress(from, to, address)
        }
    }

}
