/*
 * Loads one page of handshake view rows between start and end. The DAO query is chosen from three
 * things: whether info is present, whether its address is null, and whether the search query is
 * empty. Limit and offset pass through unchanged, so callers page by raising offset in steps of
 * limit.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.domain.model.LocationCountInfo
import timber.log.Timber

// Picks the paged DAO query matching the given address filter and search query
class BhListPagedLoader(
    private val info: LocationCountInfo?,
    private val repo: DeviceDiscoveryDBRepo,
    private val start: Long,
    private val end: Long,
    private val query: String,
    private val limit: Int,
    private val offset: Int
) {

    suspend fun load(): List<BlindHandshakeView> {
        Timber.i("getBhListPaged() address: $info start: $start end: $end")
        // With a null info, address is not filtered at all. For example, info null with query
        // "abc" takes the next branch and gets pattern "%abc%".
        return if (info == null && query.isEmpty()) {
            repo.dao.getBhListPaged(start, end, limit, offset)
        } else if (info == null && query.isNotEmpty()) {
            // the query is wrapped in LIKE wildcards
            repo.dao.getBhListPagedByQuery(
                start,
                end,
                "%$query%",
                limit,
                offset
            )
        } else if (info != null && info.address != null && query.isEmpty()) {
            repo.dao.getBhListPagedByAddress(
                start,
                end,
                limit,
                offset,
                info.address ?: ""
            )
        } else if (info != null && info.address == null && query.isEmpty()) {
            // A present info with a null address selects the empty-address queries, not the
            // unfiltered ones a null info selects.
            repo.dao.getBhListPagedByEmptyAddress(
                start,
                end,
                limit,
                offset
            )
        } else if (info != null && info.address != null && query.isNotEmpty()) {
            repo.dao.getBhListPagedByAddressAndQuery(
                start,
                end,
                "%$query%",
                limit,
                offset,
                info.address ?: ""
            )
        } else if (info != null && info.address == null && query.isNotEmpty()) {
            repo.dao.getBhListPagedByEmptyAddressAndQuery(
                start,
                end,
                "%$query%",
                limit,
                offset
            )
        } else {
            // The six branches above cover each combination of null info, null address and empty
            // query. This throws IllegalStateException with the request in its message only when
            // none matched.
            error("Bad BH request: start: $start; end: $end; query: $query; limit: $limit; offset: $offset; address: $info")
        }
    }

}
