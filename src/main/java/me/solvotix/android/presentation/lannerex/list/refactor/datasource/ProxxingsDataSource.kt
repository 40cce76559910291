/*
 * Loads pages of blind handshakes for one fixed request configuration through
 * GetLannerexPagedInteractor, keyed by row offset. Each load asks for params.loadSize rows
 * starting at its key, and a page shorter than that ends paging forward. The Factory works out the
 * group duration from the configuration's period, so each source carries the grouping that the
 * list uses for its date headers.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.presentation.lannerex.list.domain.GetLannerexPagedInteractor
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodGroupDurationResolver

/**
 * Pages the blind handshakes (proxxings) of a time range, newest first, optionally narrowed to one
 * location and a search query. Keys are row offsets, as in [LocationsDataSource].
 */
class ProxxingsDataSource(
    private val getLannerexPagedInteractor: GetLannerexPagedInteractor,
    private val requestConfiguration: RequestConfiguration,
    /** Length of one date group (a day or a part of a day) for the configured period. */
    val groupDuration: Long,
) : PagingSource<Int, BlindHandshake>() {

    /**
     * With no refresh key, a refresh or invalidation loads again from offset 0 rather than from
     * the scrolled position.
     */
    override fun getRefreshKey(state: PagingState<Int, BlindHandshake>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlindHandshake> {
        // The first load has no key and starts at row 0.
        val offset = params.key ?: 0
        // The time bounds are nullable and, like the location and query, are passed through to the
        // interactor unchanged.
        val handshakes = getLannerexPagedInteractor.getLannerexPagedList(
            startDate = requestConfiguration.fromTimeInMillis,
            endDate = requestConfiguration.toTimeInMillis,
            info = requestConfiguration.location,
            query = requestConfiguration.query,
            offset = offset,
            limit = params.loadSize
        ).filterNotNull()
        // A full page means more rows may follow. For example, offset 0 with loadSize 60 and 60
        // rows returned gives a next key of 60; 45 rows returned gives null, and paging stops.
        val nextKey = if (handshakes.size < params.loadSize) null else offset + params.loadSize
        // The previous key steps back one load size but never below 0. For example, offset 20 with
        // loadSize 60 gives 0, and offset 0 gives null, so there is no page before the first.
        val prevKey = if (offset > 0) (offset - params.loadSize).coerceAtLeast(0) else null
        return LoadResult.Page(data = handshakes, prevKey = prevKey, nextKey = nextKey)
    }

    /**
     * Everything one source queries with; a changed value needs a new source.
     */
    class RequestConfiguration(
        val fromTimeInMillis: Long?,
        val toTimeInMillis: Long?,
        val datetimePeriod: SolvotixListDatetimePeriod,
        val location: LocationCountInfo? = null,
        val query: String? = null,
    )

    /**
     * Called from a Pager's factory lambda, which runs again on every invalidation.
     */
    class Factory(
        private val getLannerexPagedInteractor: GetLannerexPagedInteractor,
        private val datetimePeriodGroupDurationResolver: DatetimePeriodGroupDurationResolver,
    ) {
        /**
         * The group duration is resolved once here from requestConfiguration.datetimePeriod and
         * then kept fixed for the source.
         */
        fun create(requestConfiguration: RequestConfiguration): ProxxingsDataSource = ProxxingsDataSource(
            getLannerexPagedInteractor,
            requestConfiguration,
            datetimePeriodGroupDurationResolver(requestConfiguration.datetimePeriod)
        )
    }
}
