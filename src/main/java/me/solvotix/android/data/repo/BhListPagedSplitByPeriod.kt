/*
 * Loads one page of handshake rows between from and to, split by period, from a unique or a
 * non-unique DAO query. It normalises blank address and query to null and adds the device's
 * current time zone offset, the optional range bounds and the repository's null-address flag. Both
 * queries take the same arguments.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.domain.model.LocationCountInfo
import java.util.TimeZone

class BhListPagedSplitByPeriod(
    private val info: LocationCountInfo?,
    private val repo: DeviceDiscoveryDBRepo,
    private val query: String?,
    private val isUnique: Boolean,
    private val from: Long,
    private val to: Long,
    private val period: Long,
    private val rangeStart: Long?,
    private val rangeEnd: Long?,
    private val limit: Int,
    private val offset: Int
) {

    suspend fun load(): List<BlindHandshake> {
        // The offset is in milliseconds and includes daylight saving in effect now, so UTC+3 gives
        // 10_800_000.
        val timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        // blank address and query are treated as absent
        val address = info?.address?.takeIf { it.isNotBlank() }
        // The repository derives this flag from the whole info, not from the blank-filtered
        // address above.
        val isNullAddress = repo.isNullAddress(info)
        // This shadows the constructor query, so the DAO gets null for a blank or missing query.
        // No % wildcards are added here, unlike in the other loaders.
        val query = query?.takeIf { it.isNotBlank() }

        // isUnique only switches the DAO method; the argument list and its order are identical in
        // both calls.
        return if (isUnique) repo.dao.getUniqueBhListPagedSlpittingByPeriod(
            from,
            to,
            period,
            timezoneOffset,
            rangeStart,
            rangeEnd,
            address,
            isNullAddress,
            query,
            limit,
            offset
        ) else repo.dao.getBhListPagedSlpittingByPeriod(
            from,
            to,
            period,
            timezoneOffset,
            rangeStart,
            rangeEnd,
            address,
            isNullAddress,
            query,
            limit,
            offset
        )
    }
}
