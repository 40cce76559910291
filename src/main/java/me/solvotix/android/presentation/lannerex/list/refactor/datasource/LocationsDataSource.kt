/*
 * Pages location count results for a fixed time window and an optional query, calling the
 * interactor once per load with the current key and the requested load size. The Factory holds the
 * injected interactor, so each new RequestConfiguration gets a fresh source. Because getRefreshKey
 * returns null, every refresh starts again from key 0.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import javax.inject.Inject

import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.usecase.LocationCountInteractor

class LocationsDataSource(
    private val locationCountInteractor: LocationCountInteractor,
    private val requestConfiguration: RequestConfiguration
) : PagingSource<Int, Pair<LocationCountInfo, Int>>() {

    override fun getRefreshKey(state: PagingState<Int, Pair<LocationCountInfo, Int>>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<LocationCountInfo, Int>> {
        val page = params.key ?: INITIAL_PAGE_KEY

        val locations = locationCountInteractor.getLocationCount(
            startTime = requestConfiguration.fromTimeInMillis,
            endTime = requestConfiguration.toTimeInMillis,
            query = requestConfiguration.query,
            page = page,
            pageSize = params.loadSize
        )

        // A short page ends paging; otherwise the key moves forward by the load size. For example,
        // key 0 with loadSize 30 and 30 results gives nextKey 30, while 12 results gives null.
        val nextKey: Int? = if (locations.size < params.loadSize) {
            null
        } else {
            params.loadSize + page
        }

        // Steps back one load size, clamped at 0, so key 20 with loadSize 30 gives prevKey 0, and
        // key 0 has no previous page.
        val prevKey: Int? = if (page > 0) {
            (page - params.loadSize).coerceAtLeast(0)
        } else {
            null
        }

        return LoadResult.Page(data = locations, prevKey, nextKey)
    }

    class RequestConfiguration(
        val fromTimeInMillis: Long,
        val toTimeInMillis: Long,
        val query: String? = null
    )

    class Factory @Inject constructor(private val locationCountInteractor: LocationCountInteractor) {
        fun create(requestConfiguration: RequestConfiguration): LocationsDataSource {
            return LocationsDataSource(locationCountInteractor, requestConfiguration)
        }
    }

    private companion object {
        const val INITIAL_PAGE_KEY = 0
    }
}
