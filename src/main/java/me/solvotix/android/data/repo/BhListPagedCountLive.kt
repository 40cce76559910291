/*
 * Builds a LiveData count of records between start and end, choosing the DAO count query from the
 * address held in info.
 */
package me.solvotix.android.data.repo

import androidx.lifecycle.LiveData
import me.solvotix.android.domain.model.LocationCountInfo

class BhListPagedCountLive(
    private val info: LocationCountInfo?,
    private val repo: DeviceDiscoveryDBRepo,
    private val start: Long,
    private val end: Long
) {

    fun load(): LiveData<Int> {
        // Only an address equal to "" takes this branch, which passes no address. A null info or
        // null address fails both tests and falls to the last branch with a null address.
        return if (info?.address == "") {
            repo.dao.getBhListPagedCountLive(start, end)
        } else if (!info?.address.isNullOrEmpty()) {
            repo.dao.getBhListPagedByAddressCountLive(start, end, info?.address)
        } else {
            repo.dao.getBhListPagedByAddressCountLive(start, end, info?.address)
        }
    }
}
