/*
 * Asks the DAO for the latest matching lannerex datetime for the from and to arguments, then
 * rounds it down to the start of its step-long bucket in local time. Blank address and label
 * become null first, uniqueOnly picks the unique query, and a null result makes fetch return 0.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.domain.model.LocationCountInfo
import java.util.TimeZone

class LastLannerexDatetimeFetcher(
    private val info: LocationCountInfo?,
    private val repo: DeviceDiscoveryDBRepo,
    private val label: String?,
    private val uniqueOnly: Boolean,
    private val from: Long,
    private val to: Long,
    private val step: Long,
) {

    suspend fun fetch(): Long {
        val address = info?.address?.ifBlank { null }
        val nullAddress = repo.isNullAddress(info)
        val nonBlankLabel = label?.ifBlank { null }

        val lastLannerex = if (!uniqueOnly) {
            repo.dao.getLastLannerexGroupDatetime(
                from,
                to,
                address,
                nullAddress,
                nonBlankLabel
            )
        } else {
            repo.dao.getLastUniqueLannerexGroupDatetime(
                from,
                to,
                address,
                nullAddress,
                nonBlankLabel
            )
        } ?: return 0

        // The offset is taken at lastLannerex itself, so the daylight saving in effect at that
        // moment applies, not the current one.
        val timezoneRawOffset = TimeZone.getDefault().getOffset(lastLannerex).toLong()
        // Example: step 3,600,000 and tz 7,200,000 turn lastLannerex 10,000,000 into 17,200,000 /
        // 3,600,000 = 4, times step 14,400,000, minus tz 7,200,000. A step of 0 throws
        // ArithmeticException.
        val tz = timezoneRawOffset

        // Round down to the start of the step in local time
        return (((lastLannerex + tz) / step) * step) - tz
    }

}
