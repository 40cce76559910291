/*
 * Loads location-count records from the device discovery repository, maps them to domain objects
 * and pairs each with a count. The date-range, query and recent loaders merge records that share
 * an address and sum their counts. The paged loader pairs each record with its own count, and the
 * location-number call passes straight through.
 */
package me.solvotix.android.domain.usecase

import java.util.Date
import me.solvotix.android.data.database.entity.toDomain
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class LocationCountInteractor(
    private val deviceDiscoveryRepo: DeviceDiscoveryRepo
) {

    /**
     * Keeps each address's first record and sums the counts in first-appearance order, e.g. A(2),
     * B(1), A(3) gives [(first A, 5), (B, 1)]. The pair's Int holds the total, not the record's
     * own count.
     */
    private fun sumCountsByAddress(list: List<LocationCountInfo>): List<Pair<LocationCountInfo, Int>> {
        val map = list
            .groupBy { it.address }
            .map { key ->
                val info = list
                    .first { it.address == key.key }
                val count = list
                    .filter { it.address == key.key }
                    .map { it.count }
                    .sum()
                info to count
            }
        return map
    }

    suspend fun getLocationCount(startDate: Date, endDate: Date): List<Pair<LocationCountInfo, Int>> =
        deviceDiscoveryRepo.getLocationCountData(startDate, endDate)
            .map { it.toDomain() }
            .let { sumCountsByAddress(it) }

    suspend fun getLocationCountByQuery(query: String): List<Pair<LocationCountInfo, Int>> =
        deviceDiscoveryRepo.getLocationCountDataByQuery(query)
            .map { it.toDomain() }
            .let { sumCountsByAddress(it) }

    suspend fun getNumberOfLocation(startTime: Long?, endTime: Long?, query: String?) =
            deviceDiscoveryRepo.getNumberOfLocationsByQuery(startTime, endTime, query)

    suspend fun getRecentLocationCount(): List<Pair<LocationCountInfo, Int>> =
        deviceDiscoveryRepo.getRecentLocationCountData()
            .map { it.toDomain() }
            .let { sumCountsByAddress(it) }

    /**
     * Unlike the other loaders, this one does not merge rows by address, so an address can appear
     * more than once.
     */
    suspend fun getLocationCount(
            startTime: Long, endTime: Long, query: String?, page: Int, pageSize: Int
    ): List<Pair<LocationCountInfo, Int>> =
        deviceDiscoveryRepo.getLocationCountData(startTime, endTime, query, page, pageSize)
            .map { it.toDomain() }
            .map { it to it.count }
}
