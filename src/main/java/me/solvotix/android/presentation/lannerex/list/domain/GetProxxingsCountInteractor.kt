/*
 * Counts handshakes in a date range, filtered by location info and query, through the device
 * discovery repository, and logs each result.
 */
package me.solvotix.android.presentation.lannerex.list.domain

import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import timber.log.Timber

class GetProxxingsCountInteractor(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) {

    suspend fun getCountByDate(startDate: Long, endDate: Long, info: LocationCountInfo?, query: String): Int {
        // apply logs the count and then returns the same number unchanged.
        return deviceDiscoveryRepo.getBlindHandshakesCount(startDate, endDate, info, query).apply {
            Timber.i("getCountByDate() start: $startDate; end: $endDate; address: $info; query: $query; count: $this")
        }
    }
}
