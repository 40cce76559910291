/*
 * Turns the page's request inputs (time range, query, selected location, reload counter) into one
 * flow of list rows. Each change of those inputs builds a fresh pair of pagers, one for handshakes
 * and one for locations, cached in a scope that is cancelled when the next request replaces it.
 * Expansion state is kept apart from the request, so opening a date group or a profile only reruns
 * rows() over the already cached pages. rows() inserts a date header wherever the local-time group
 * changes, hides the rows of closed groups and stacks the header rows above them.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.datasource

import android.content.res.Resources
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.sync.Mutex
import me.solvotix.android.R
import me.solvotix.android.data.database.entity.BlindHandshake
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.DateRange
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.usecase.GetNumberOfUniqueProxxings
import me.solvotix.android.domain.usecase.LocationCountInteractor
import me.solvotix.android.presentation.lannerex.list.domain.GetLannerexPagedInteractor
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodGroupDurationResolver
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodResolver
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.DateHeaderSolvotixListItemUiStateMapper
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.LocationSolvotixListItemUiStateMapper
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.ProfileSolvotixListItemUiStateMapper
import java.util.TimeZone

/**
 * The rows of one people-nearby page (or of the search screen): the date-period picker and the
 * number of unique proxxings for the configurable periods, the search header, the locations row,
 * then the proxxings grouped under date headers. Groups and profiles open and close on request;
 * a selected location or a search query narrows the proxxings.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SolvotixListUiStateDataSource internal constructor(
    private val coroutineScope: CoroutineScope,
    private val mode: Mode,
    private val datetimePeriod: SolvotixListDatetimePeriod?,
    private val resources: Resources,
    val sourceFactory: LocationsDataSource.Factory,
    private val proxxingsSourceFactory: ProxxingsDataSource.Factory,
    private val dateHeaderMapper: DateHeaderSolvotixListItemUiStateMapper,
    private val profileMapper: ProfileSolvotixListItemUiStateMapper,
    private val locationMapper: LocationSolvotixListItemUiStateMapper,
    private val locationCountInteractor: LocationCountInteractor,
    private val getNumberOfUniqueProxxings: GetNumberOfUniqueProxxings,
    datetimePeriodResolver: DatetimePeriodResolver,
    private val datetimePeriodGroupDurationResolver: DatetimePeriodGroupDurationResolver,
    private val getLannerexPagedInteractor: GetLannerexPagedInteractor,
) {

    /**
     * Search mode adds the search header for a non-empty query, and in that case it reverses what
     * the expanded sets mean.
     */
    enum class Mode { List, Search }

    /** Held while a page of rows is being put together. */
    val mutex = Mutex()

    /** The search screen passes no period: it searches all proxxings. */
    val timeRange = MutableStateFlow(datetimePeriod?.let { datetimePeriodResolver(it) } ?: (0L to Long.MAX_VALUE))

    /** Grouping (and header texts) of the page's period; by day when there is none. */
    private val groupPeriod = datetimePeriod ?: SolvotixListDatetimePeriod.ConfigurablePeriod

    /**
     * The query that the pagers filter by; null means no query, and an empty string never reaches
     * it.
     */
    val queryState = MutableStateFlow<String?>(null)

    /**
     * The search field's raw text, kept as typed including "", while queryState holds the
     * normalised form.
     */
    private val searchQueryState = MutableStateFlow("")
    val searchQuery: StateFlow<String> get() = searchQueryState

    private val selectedLocation = MutableStateFlow<LocationCountInfo?>(null)
    /**
     * Holds group start times as returned by groupStart. In list mode a member is an open group;
     * in search mode with a query a member is a closed one.
     */
    private val expandedDateGroups = MutableStateFlow<Set<Long>>(emptySet())
    /**
     * Ids of profile rows shown expanded; toggled by expandOrCollapseProfile.
     */
    private val expandedProfiles = MutableStateFlow<Set<Long>>(emptySet())
    /**
     * Part of every Request, so a new value alone restarts both pagers.
     */
    private val reload = MutableStateFlow(0)

    /**
     * The locations source most recently made by the locations pager; replaced on every
     * invalidation or new request.
     */
    var locationsSource: LocationsDataSource? = null
    private var proxxingsSource: ProxxingsDataSource? = null

    private data class Request(
        val range: Pair<Long, Long>,
        val query: String?,
        val location: LocationCountInfo?,
        val reload: Int,
    )

    /**
     * Emits a new Request whenever any of the four inputs changes, and flatMapLatest below
     * rebuilds everything for it.
     */
    private val requests = combine(timeRange, queryState, selectedLocation, reload) { range, query, location, n ->
        Request(range, query, location, n)
    }

    /**
     * flatMapLatest cancels the previous request's inner flow, whose onCompletion then cancels
     * that request's scope and drops its cached pages.
     */
    val solvotixListItemUiState: Flow<PagingData<SolvotixListItemUiState>> = requests
        .flatMapLatest { request ->
            val (from, to) = request.range
            // The request's pagers are cached in a child scope that ends when the next request replaces it.
            val requestScope = CoroutineScope(coroutineScope.coroutineContext + Job(coroutineScope.coroutineContext[Job]))
            // The factory runs again after each invalidation; keeping the new source lets
            // onProfileUpdated invalidate the live one.
            val handshakes = Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
                proxxingsSourceFactory.create(
                    ProxxingsDataSource.RequestConfiguration(from, to, groupPeriod, request.location, request.query)
                ).also { proxxingsSource = it }
            }.flow.cachedIn(requestScope)
            // Location pages are mapped to rows with the selected location passed in, so the
            // mapper can mark the chosen chip.
            val locations = Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
                sourceFactory.create(LocationsDataSource.RequestConfiguration(from, to, request.query))
                    .also { locationsSource = it }
            }.flow.map { page ->
                page.map { (info, count) -> locationMapper(info, request.location, count) }
            }.cachedIn(requestScope)
            // The unique count is fetched once per request, and only for UniqueConfigurablePeriod;
            // toggling a group does not fetch it again.
            val uniqueCount = if (datetimePeriod == SolvotixListDatetimePeriod.UniqueConfigurablePeriod) {
                getNumberOfUniqueProxxings(from, to)
            } else {
                null
            }
            // Any new handshake page, locations page or expansion set rebuilds the rows from the
            // cached data without touching the sources.
            combine(handshakes, locations, expandedDateGroups, expandedProfiles) { page, locationPage, groups, profiles ->
                rows(page, locationPage, groups, profiles, request.query, uniqueCount)
            }.onCompletion { requestScope.cancel() }
        }

    /**
     * Builds the full row list: headers and profile rows for the handshakes, then the header rows
     * stacked on top.
     */
    private fun rows(
        page: PagingData<BlindHandshake>,
        locations: PagingData<SolvotixListItemUiState.Locations.LocationInfo>,
        expandedGroups: Set<Long>,
        expandedProfileIds: Set<Long>,
        query: String?,
        uniqueCount: Int?,
    ): PagingData<SolvotixListItemUiState> {
        // Uses the same period that ProxxingsDataSource.Factory resolves, so headers group the
        // rows the same way.
        val groupDuration = datetimePeriodGroupDurationResolver(groupPeriod)
        // Found people show at once: the search screen counts three rows or fewer (its header, the
        // locations, one closed day) as nothing found. There a tap closes a day instead.
        val searching = mode == Mode.Search && !query.isNullOrEmpty()
        // Widening to Any lets header rows of another type sit among the handshakes. The filter
        // after the separators drops handshakes whose group is closed (in search mode, open), and
        // the last map turns the remaining handshakes into profile rows.
        var rows: PagingData<SolvotixListItemUiState> = page
            .map<BlindHandshake, Any> { it }
            .insertSeparators { before: Any?, after: Any? ->
                val next = after as? BlindHandshake ?: return@insertSeparators null
                val previous = before as? BlindHandshake
                // A header goes before the first handshake and before any handshake whose group
                // start differs from the one before it.
                val group = groupStart(next.foundTimestamp, groupDuration)
                if (previous != null && groupStart(previous.foundTimestamp, groupDuration) == group) {
                    null
                } else {
                    // expanded is group-in-set XOR searching. In list mode an untouched group is
                    // closed; on the search screen with a query an untouched group is open, and a
                    // tap closes it.
                    dateHeaderMapper(resources, next, groupPeriod)
                        .copy(datetime = group, expanded = (group in expandedGroups) != searching)
                }
            }
            .filter { row ->
                row !is BlindHandshake || (groupStart(row.foundTimestamp, groupDuration) in expandedGroups) != searching
            }
            .map { row ->
                when (row) {
                    is BlindHandshake -> profileMapper(row, row.id in expandedProfileIds)
                    else -> row as SolvotixListItemUiState
                }
            }
        // insertHeaderItem prepends, so each later call lands above this one. The final order is
        // date picker, unique count, search header, locations, then the date groups.
        rows = rows.insertHeaderItem(item = SolvotixListItemUiState.Locations(locations))
        // The search header needs both Search mode and a non-empty query.
        if (mode == Mode.Search && !query.isNullOrEmpty()) {
            rows = rows.insertHeaderItem(
                item = SolvotixListItemUiState.SearchInfoHeader(
                    resources.getString(R.string.lannerex_search_solvotix_template, query)
                )
            )
        }
        // Only present for UniqueConfigurablePeriod, as worked out in the request flow.
        if (uniqueCount != null) {
            rows = rows.insertHeaderItem(item = SolvotixListItemUiState.NumberOfUniqueProxxings(uniqueCount))
        }
        // A null period (search screen) never gets the picker.
        if (datetimePeriod?.isConfigurable == true) {
            rows = rows.insertHeaderItem(item = SolvotixListItemUiState.SelectDatePeriod)
        }
        return rows
    }

    /** What a date header row is built from: the texts and the page's grouping. */
    val handshakeSource: Resources get() = resources
    /**
     * The grouping period used by rows(), the page's own period or ConfigurablePeriod when none
     * was given.
     */
    val handshakeTarget: SolvotixListDatetimePeriod get() = groupPeriod

    /** The date header row that [handshake] opens. */
    fun createHandshake(resources: Resources, handshake: BlindHandshake, period: SolvotixListDatetimePeriod): SolvotixListItemUiState =
        dateHeaderMapper(resources, handshake, period)

    /** The profile row of [handshake]. */
    fun updateHandshake(handshake: BlindHandshake, expanded: Boolean): SolvotixListItemUiState =
        profileMapper(handshake, expanded)

    /** Start of the date group (local time) that [timestamp] falls in. */
    private fun groupStart(timestamp: Long, groupDuration: Long): Long {
        // The zone offset at the timestamp moves it into local time. The sum is floored to a
        // multiple of the duration and then moved back. For example, a duration of 86,400,000 with
        // offset 3,600,000 and timestamp 100,000,000 gives 103,600,000, which floors to
        // 86,400,000, minus the offset 82,800,000: local midnight.
        val offset = TimeZone.getDefault().getOffset(timestamp)
        return (timestamp + offset) / groupDuration * groupDuration - offset
    }

    /**
     * A missing range or a missing bound keeps the current value for that side. The write emits a
     * new Request.
     */
    fun setTimePeriod(datePeriod: DateRange?) {
        // The current range is read before it is replaced, so each missing bound falls back to it.
        val (defaultFrom, defaultTo) = timeRange.value
        timeRange.value = (datePeriod?.startDate ?: defaultFrom) to (datePeriod?.endDate ?: defaultTo)
    }

    /**
     * Setting a new set makes the combine in the request flow rebuild the rows.
     */
    fun expandOrCollapseDateGroup(datetimeGroup: Long) {
        expandedDateGroups.value = expandedDateGroups.value.toggle(datetimeGroup)
    }

    fun expandOrCollapseProfile(profileId: Long) {
        expandedProfiles.value = expandedProfiles.value.toggle(profileId)
    }

    /** Selecting the selected location again clears the selection. */
    fun onLocationCountInfoSelected(nearbyProfile: LocationCountInfo) {
        // Locations count as the same when their addresses are equal, so tapping the selected chip
        // again deselects it.
        selectedLocation.value = if (selectedLocation.value?.address == nearbyProfile.address) null else nearbyProfile
    }

    /** A changed profile (name, photo, headline) reloads the rows. */
    fun onProfileUpdated(profile: ProxProfile) {
        // Only the handshake source is invalidated. Its pager then asks the factory for a new
        // source, which replaces proxxingsSource.
        proxxingsSource?.invalidate()
    }

    /**
     * The field keeps the typed text, while an empty query becomes null so the request runs
     * unfiltered.
     */
    suspend fun onSearchQuery(query: String) {
        searchQueryState.value = query
        queryState.value = query.ifEmpty { null }
    }

    /**
     * Adds a missing value or removes a present one, returning a new set so that the StateFlow
     * emits.
     */
    private fun Set<Long>.toggle(value: Long): Set<Long> = if (value in this) this - value else this + value

    private companion object {
        /**
         * Page size of both pagers; by Paging's default, the first load asks for three pages (60
         * rows).
         */
        const val PAGE_SIZE = 20
    }
}
