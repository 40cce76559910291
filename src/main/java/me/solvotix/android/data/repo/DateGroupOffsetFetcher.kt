package me.solvotix.android.data.repo

import me.solvotix.android.domain.model.LocationCountInfo
import java.util.TimeZone

class DateGroupOffsetFetcher(
    private val info: LocationCountInfo?,
    private val repo: DeviceDiscoveryDBRepo,
    private val uniqueOnly: Boolean,
    private val from: Long,
    private val to: Long,
    private val step: Long,
    private val label: String?
) {

    suspend fun fetch(): Int {
        // The offset in milliseconds includes daylight saving in effect now, the same as the
        // bucketed list in BhListPagedSplitByPeriod.
        val timezoneRawOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        // A blank address is sent as null, the same as no address.
        val address = info?.address?.ifBlank { null }
        val nullAddress = repo.isNullAddress(info)
        // uniqueOnly selects the unique-lannerex query; all other arguments are identical.
        return if (!uniqueOnly) {
            repo.dao.getDateGroupOffset(
                from,
                to,
                step,
                timezoneRawOffset,
                address,
                nullAddress,
                label
            )
        } else {
            repo.dao.getUniqueProxxingsDateGroupOffset(
                from,
                to,
                step,
                timezoneRawOffset,
                address,
                nullAddress,
                label
            )
        }
    }

}
