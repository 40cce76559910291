/*
 * Counts handshake rows between start and end, using the same six-way choice over info, its
 * address and the search query as the paged loader. The difference is that a null address selects
 * the null-address count queries.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.domain.model.LocationCountInfo
import timber.log.Timber

class BlindHandshakesCountLoader(
    private val info: LocationCountInfo?,
    private val repo: DeviceDiscoveryDBRepo,
    private val start: Long,
    private val end: Long,
    private val query: String
) {

    suspend fun load(): Int {
        Timber.i("getBlindHandshakesCount() address: $info start: $start end: $end")
        // For example, info null with an empty query returns the count of every row in the range,
        // with no address or text filter.
        return if (info == null && query.isEmpty()) {
            repo.dao.getBhListPagedCount(start, end)
        } else if (info == null && query.isNotEmpty()) {
            // the query is wrapped in LIKE wildcards
            repo.dao.getBhListPagedByQueryCount(start, end, "%$query%")
        } else if (info != null && info.address != null && query.isEmpty()) {
            repo.dao.getBhListPagedByAddressCount(start, end, info.address)
        } else if (info != null && info.address == null && query.isEmpty()) {
            repo.dao.getBhListPagedByNullAddressCount(start, end)
        } else if (info != null && info.address != null && query.isNotEmpty()) {
            repo.dao.getBhListPagedByAddressAndQueryCount(
                start,
                end,
                "%$query%",
                info.address
            )
        } else if (info != null && info.address == null && query.isNotEmpty()) {
            repo.dao.getBhListPagedByNullAddressAndQueryCount(start, end, "%$query%")
        } else {
            // No branch matched, so this throws IllegalStateException listing start, end, query
            // and info.
            error("Bad BH request: start: $start; end: $end; query: $query; address: $info")
        }
    }

}
