/*
 * Sends paged and grouped handshake queries straight to the device discovery repository, adding no
 * logic of its own.
 */
package me.solvotix.android.presentation.lannerex.list.domain

import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class GetLannerexPagedInteractor(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) {

    /**
     * This overload takes non-null dates and a non-null query and returns view rows. It takes
     * offset and limit before the query.
     */
    suspend fun getLannerexPagedList(startDate: Long, endDate: Long, info: LocationCountInfo?, offset: Int,
            limit: Int, query: String): List<BlindHandshakeView?> = deviceDiscoveryRepo.getBhListPaged(
            startDate, endDate, info, offset, limit, query)

    /**
     * This overload has nullable dates and query and returns entity rows. The query comes before
     * offset and limit, so callers must match the order of the overload they mean.
     */
    suspend fun getLannerexPagedList(startDate: Long?, endDate: Long?, info: LocationCountInfo?, query: String?,
            offset: Int, limit: Int): List<BlindHandshake?> = deviceDiscoveryRepo.getBhListPaged(startDate, endDate, info, query, offset, limit)

    /**
     * Keeps the date range, grouping offset and optional datetime bounds, plus a sort direction,
     * all passed through in the same order.
     */
    suspend fun getLannerexPagedList(startDate: Long, endDate: Long, dateGroupOffset: Long, minDatetime: Long?,
            maxDatetime: Long?, info: LocationCountInfo?, query: String?, isAscendingOrder: Boolean, offset: Int, limit: Int): List<BlindHandshake?> = deviceDiscoveryRepo.getBhListPaged(startDate, endDate, dateGroupOffset, minDatetime, maxDatetime, info, query, isAscendingOrder, offset, limit)

    /**
     * Takes info before query, but getLastLannerexGroupDatetime takes query before info. Named
     * arguments avoid swapping them.
     */
    suspend fun getDateGroupOffset(startDate: Long, endDate: Long, dateGroupOffset: Long, info: LocationCountInfo? = null, query: String? = null, isAscendingOrder: Boolean = false)
            : Int? = deviceDiscoveryRepo.getDateGroupOffset(startDate, endDate, dateGroupOffset, info, query, isAscendingOrder)

    /**
     * Returns null when the repository returns null. The direction defaults to descending, as in
     * getDateGroupOffset.
     */
    suspend fun getLastLannerexGroupDatetime(startDate: Long, endDate: Long, dateGroupOffset: Long, query: String? = null, info: LocationCountInfo? = null, isAscendingOrder: Boolean = false)
            : Long? = deviceDiscoveryRepo.getLastLannerexGroupDatetime(startDate, endDate, dateGroupOffset, query, info, isAscendingOrder)
}
