/*
 * Builds and holds the screen state for a list of handshake records bounded by a start and end
 * timestamp. It groups records into time sections, either four six-hour ranges of one day or one
 * section per day, and pages records into one shared list that is reused between pages. Search
 * mode, the chosen location and the selected section live in a single ListViewState. Load,
 * restore, query, location and search-open/close calls rebuild that state in coroutines. It also
 * mirrors the Bluetooth on/off state, forwards a live total count for the shown range, and
 * publishes navigation targets with their argument bundles.
 */
package me.solvotix.android.presentation.lannerex.list

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.database.entity.isBot
import me.solvotix.android.data.database.entity.toDomain
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.model.LocationCountInfo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.BlindHandshakesInteractor
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.LocationCountInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.SolvotixSharedViewModel
import me.solvotix.android.presentation.lannerex.LannerexRouter
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem
import me.solvotix.android.presentation.lannerex.list.domain.GetLannerexPagedInteractor
import me.solvotix.android.presentation.lannerex.list.domain.GetProxxingsCountInteractor
import me.solvotix.android.presentation.lannerex.list.domain.GetProxxingsCountLiveDataInteractor
import me.solvotix.android.presentation.lannerex.list.domain.GetRecentProxxingsInteractor
import java.util.Date
import java.util.Locale

/**
 * The constructor timestamps fix the period for all non-search section queries, and groupMode
 * picks how that period is cut into sections.
 */
@Deprecated("Use SolvotixListViewModel")
class ListViewModel(
    private val startTimestamp: Long,
    private val endTimestamp: Long,
    val groupMode: ListFragment.GroupMode,
    private val getProxxingsCountInteractor: GetProxxingsCountInteractor,
    private val getLannerexPagedInteractor: GetLannerexPagedInteractor,
    private val getProxxingsCountLiveDataInteractor: GetProxxingsCountLiveDataInteractor,
    private val locationCountInteractor: LocationCountInteractor,
    private val getRecentProxxingsInteractor: GetRecentProxxingsInteractor,
    private val blindHandshakesInteractor: BlindHandshakesInteractor,
    private val profilePrefs: ProfileRepository,
    private val resources: Resources,
    private val btStateChecker: BTStateChecker,
    private val dateHelper: DateHelper,
    private val getProfileUseCase: GetProfileUseCase,
    private val draftInteractor: DraftInteractor,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    private val analytic: Analytic,
) : BaseViewModel() {

    companion object {
        /**
         * Page size used by getPagedData when no limit is given, and by every getPagedRecentData
         * call.
         */
        const val PAGING_LIMIT = 10
    }

    /**
     * Fed in two ways: the stateData source added in init, and a direct write in onStart. The
     * source only forwards while this mediator has an active observer.
     */
    val btStateLive: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * The one screen state. It is written with value on the main thread and with postValue from
     * coroutines, so a posted state can land after a later value write.
     */
    private val viewStateMutable = MutableLiveData<ListViewState>()

    /**
     * Count source for the range of the most recent first-page load. It is swapped on each such
     * load, and its forever observer is removed on swap and in onCleared.
     */
    private var countLiveData: LiveData<Int>? = null

    /**
     * Attached with observeForever, so it stays registered until removed explicitly; it uses
     * postValue so it can be called from any thread.
     */
    private val countObserver = Observer<Int> {
        totalCountMutable.postValue(it)
    }

    init {
        btStateLive.addSource(btStateChecker.stateData) { btStateLive.value = it }
    }

    /**
     * Backs totalCountProxxingsLD and is filled only through countObserver.
     */
    internal val totalCountMutable = MutableLiveData<Int>()

    /**
     * Shared by both paging methods, so a new page request of either kind cancels any page load
     * still running.
     */
    var job: Job? = null

    /**
     * Always posted the same proxxingsList instance, so observers receive one mutable list that
     * later pages keep growing.
     */
    val proxxingsMLD = MutableLiveData<List<WelneTraItem>>()

    val viewStateLD: LiveData<ListViewState>
        get() = viewStateMutable

    val totalCountProxxingsLD: LiveData<Int>
        get() = totalCountMutable

    val proxxingsLD: LiveData<List<WelneTraItem>>
        get() = proxxingsMLD

    /**
     * Collects pages across calls. Only clearProxingsCache or a getPagedData call with an explicit
     * limit empties it, so a caller switching ranges with default paging must clear it first.
     */
    internal val proxxingsList = mutableListOf<WelneTraItem>()

    /**
     * Reads the checker directly each time instead of the cached btStateLive value.
     */
    val btState: Boolean
        get() = btStateChecker.isBluetoothEnabled()

    /**
     * Needed before reloading from offset 0 with default paging, which appends rather than
     * replaces.
     */
    fun clearProxingsCache() {
        proxxingsList.clear()
    }

    val countLocationPermissionDenied: Int
        get() = encryptedPrefsInteractor.getCountLocationPermissionDenied()

    /** The hub dispatchers read the count in getter form as well. */
    @JvmName("readCountLocationPermissionDenied")
    fun getCountLocationPermissionDenied(): Int = countLocationPermissionDenied

    /**
     * Records a denial through the prefs interactor; the stored count is read back through
     * countLocationPermissionDenied.
     */
    fun goClickedLocationPermissionDenied() {
        encryptedPrefsInteractor.setCountLocationPermissionDenied()
    }

    /**
     * Uses only startTimestamp, not endTimestamp, and builds four inclusive ranges that together
     * cover 24 hours. With startTimestamp = 0, night is 0..21,599,999, morning
     * 21,600,000..43,199,999, day 43,200,000..64,799,999 and evening 64,800,000..86,399,999. Each
     * range is counted separately with the same location and query, and only ranges with a
     * positive count become sections, so the result may be empty.
     */
    suspend fun getDailySections(
        locationCountInfo: LocationCountInfo?,
        searchQuery: String
    ): MutableList<SectionData> {
        // The day is split into four six-hour ranges: night, morning, day and evening
        val nightEnd = startTimestamp + 1000 * 60 * 60 * 6 - 1
        val morningEnd = nightEnd + 1000 * 60 * 60 * 6
        val dayEnd = morningEnd + 1000 * 60 * 60 * 6
        val eveningEnd = dayEnd + 1000 * 60 * 60 * 6

        // The four counts are awaited one after another in this suspend function; the section
        // order night, morning, day, evening follows from the order of the if blocks below, not
        // from these calls.
        val nightRangeCount = getProxxingsCountInteractor.getCountByDate(
            startTimestamp,
            nightEnd,
            locationCountInfo,
            searchQuery
        )
        val morningRangeCount = getProxxingsCountInteractor.getCountByDate(
            nightEnd + 1,
            morningEnd,
            locationCountInfo,
            searchQuery
        )
        val dayRangeCount =
            getProxxingsCountInteractor.getCountByDate(morningEnd + 1, dayEnd, locationCountInfo, searchQuery)
        val eveningRangeCount = getProxxingsCountInteractor.getCountByDate(
            dayEnd + 1,
            eveningEnd,
            locationCountInfo,
            searchQuery
        )


        val sections = mutableListOf<SectionData>()

        if (nightRangeCount > 0) {

            val sectionData = SectionData(
                resources.getString(R.string.night),
                startTimestamp,
                nightEnd,
                address = locationCountInfo
            )
            sections.add(sectionData)
        }

        if (morningRangeCount > 0) {
            val sectionData = SectionData(
                resources.getString(R.string.morning),
                nightEnd + 1,
                morningEnd,
                address = locationCountInfo
            )
            sections.add(sectionData)
        }

        if (dayRangeCount > 0) {
            val sectionData = SectionData(
                resources.getString(R.string.day),
                morningEnd + 1,
                dayEnd,
                address = locationCountInfo
            )
            sections.add(sectionData)
        }

        if (eveningRangeCount > 0) {
            val sectionData = SectionData(
                resources.getString(R.string.evening),
                dayEnd + 1,
                eveningEnd,
                address = locationCountInfo
            )
            sections.add(sectionData)
        }

        return sections
    }

    /**
     * Asks dateHelper for a list of day ranges, then runs one count query per day and keeps only
     * the days with records, in the order dateHelper returns them.
     */
    suspend fun getWeeklySections(
        locationCountInfo: LocationCountInfo?,
        searchQuery: String
    ): MutableList<SectionData> {
        val searchStart: Long
        val searchEnd: Long

        // A search looks back over the last year
        if (searchQuery.isEmpty()) {
            searchStart = startTimestamp
            searchEnd = endTimestamp
        } else {
            // The 1000L keeps this in Long: a year is 31,536,000,000 ms, which overflows Int. With
            // a query, the constructor timestamps are ignored and the window ends at the current
            // time.
            searchStart = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 365
            searchEnd = System.currentTimeMillis()
        }
        val days = dateHelper.getDaysListByTimestamp(searchStart, searchEnd)

        val sections = mutableListOf<SectionData>()

        // One suspend count query per day, run in sequence, so a one-year search window costs 365
        // queries.
        days.forEach { data ->
            val countRangeCount = getProxxingsCountInteractor.getCountByDate(
                data.start,
                data.end,
                query = searchQuery,
                info = locationCountInfo
            )
            if (countRangeCount > 0) {
                val sectionData = SectionData(
                    title = data.title,
                    start = data.start,
                    end = data.end,
                    address = locationCountInfo
                )
                sections.add(sectionData)
            }
        }
        return sections
    }


    /**
     * Picks the daily or per-day builder from groupMode. CUSTOM uses the daily split only when
     * start and end fall on the same day. The apply then numbers the sections and selects the last
     * one.
     */
    suspend fun loadSections(
        locationCountInfo: LocationCountInfo? = null,
        searchQuery: String = ""
    ) = when (groupMode) {
        ListFragment.GroupMode.TODAY, ListFragment.GroupMode.YESTERDAY -> getDailySections(
            locationCountInfo,
            searchQuery
        )

        ListFragment.GroupMode.WEEKLY,
        ListFragment.GroupMode.CURRENT_MONTH,
        ListFragment.GroupMode.PREVIOUS_MONTH -> getWeeklySections(locationCountInfo, searchQuery)

        ListFragment.GroupMode.CUSTOM -> {
            if (dateHelper.isSameDay(startTimestamp, endTimestamp)) {
                getDailySections(locationCountInfo, searchQuery)
            } else {
                getWeeklySections(locationCountInfo, searchQuery)
            }
        }
    }.apply { resetSelectedState() }

    /**
     * Sections are loaded with no location and an empty query, so every time range with any
     * lannerex is included.
     */
    private suspend fun createInitialViewState(locationCountData: List<Pair<LocationCountInfo, Int>>?): ListViewState =
        ListViewState(
            profilePrefs.nickname,
            false,
            "",
            loadSections(),
            null,
            locationCountData
        )

    /**
     * Uses the same window rule as getWeeklySections, but loads all handshakes in the window with
     * one call and filters them per day in memory. The date check is inclusive on both ends, and
     * the query must already be lowercase because matchesQuery does not lowercase it.
     */
    private suspend fun getSearchSection(
        locationCountInfo: LocationCountInfo?,
        searchQuery: String
    ): MutableList<SectionData> {
        val searchStart: Long
        val searchEnd: Long

        // A search looks back over the last year
        if (searchQuery.isEmpty()) {
            searchStart = startTimestamp
            searchEnd = endTimestamp
        } else {
            searchStart = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 365
            searchEnd = System.currentTimeMillis()
        }
        val days = dateHelper.getDaysListByTimestamp(searchStart, searchEnd)
        val handshakes = blindHandshakesInteractor.getAllHandshakes(searchStart, searchEnd)
        val sections = mutableListOf<SectionData>()

        days.forEach { data ->
            val filterByDate = handshakes
                .filter { data.start <= it.deviceDiscovery.foundTimestamp && it.deviceDiscovery.foundTimestamp <= data.end }
            val filterByQuery = filterByDate.filter { it.matchesQuery(searchQuery) }

            // The address filter runs only for a non-null location when its address is non-empty
            // or a query is given. A non-null location with an empty address and an empty query
            // keeps every record; the same location with a query keeps only records whose address
            // equals that empty string.
            val filterByAddress =
                if ((locationCountInfo?.address != "" || searchQuery != "") && locationCountInfo != null) {
                    filterByQuery.filter { locationCountInfo.address == it.deviceDiscovery.address }
                } else {
                    filterByQuery
                }
            if (filterByAddress.isNotEmpty()) {
                val sectionData = SectionData(
                    title = data.title,
                    start = data.start,
                    end = data.end,
                    address = locationCountInfo
                )
                sections.add(sectionData)
            }
        }
        sections.resetSelectedState()
        return sections
    }

    /**
     * Numbers sections 0..n-1 and selects only the last. For three sections, indices become 0, 1,
     * 2 and only index 2 is selected; an empty list is left with nothing selected.
     */
    private fun MutableList<SectionData>.resetSelectedState() {
        this.forEachIndexed { index, sectionData ->
            sectionData.sectionIndex = index
            sectionData.isSelected  = false
        }
        this.lastOrNull()?.isSelected  = true
    }

    private fun BlindHandshakeView.matchesQuery(searchQuery: String): Boolean {
        val deviceAddress = (deviceDiscovery.address ?: "").lowercase(Locale.getDefault())
        if (deviceAddress.contains(searchQuery)) {
            return true
        }
        val telegramNickname = ("@" + (profile?.nickname ?: ""))
        if (telegramNickname.lowercase(Locale.getDefault()).contains(searchQuery)) {
            return true
        }

        val profileNickname = (profile?.nickname ?: "").lowercase(Locale.getDefault())
        if (profileNickname.contains(searchQuery)) {
            return true
        }

        val profileDescription = (profile?.description ?: "").lowercase(Locale.getDefault())
        if (profileDescription.contains(searchQuery)) {
            return true
        }

        val profileFullName = (profile?.fullName ?: "").lowercase(Locale.getDefault())
        return profileFullName.contains(searchQuery)
    }

    /**
     * Cancels any running page job, then loads one page for the current location and query. An
     * explicit limit replaces the list; otherwise the page is appended. Each item's location is
     * the address, or "lat, lon" when no address is set. Address headers are turned on only when a
     * location is selected.
     */
    fun getPagedData(start: Long, end: Long, offset: Int, limit: Int? = null) {
        if (job?.isActive == true) {
            job?.cancel()
        }

        job = viewModelScope.launch {
            val locationCountInfo = viewStateMutable.value?.selectedAddress
            val searchQuery = viewStateMutable.value?.searchQuery ?: ""

            // Only a first page loaded with default paging re-subscribes the total count, so later
            // pages and explicit-limit reloads keep the current count source.
            if (offset == 0 && limit == null) {
                // Detaching first keeps exactly one forever observer, so counts from a previous
                // range stop reaching totalCountMutable.
                countLiveData?.removeObserver(countObserver)
                countLiveData =
                    getProxxingsCountLiveDataInteractor.getCountByDate(start, end, locationCountInfo)
                countLiveData?.observeForever(countObserver)
            }
            // Rows that are null are dropped before mapping to list items.
            val handshakes = getLannerexPagedInteractor
                .getLannerexPagedList(
                    info = locationCountInfo,
                    startDate = start,
                    endDate = end,
                    limit = limit ?: PAGING_LIMIT,
                    offset = offset,
                    query = searchQuery,
                )
                .mapNotNull { it?.toDomain() }
            val listItems = handshakes.map {
                WelneTraItem(
                    location = it.address
                        ?: it.location?.let { location -> "${location.locationLatitude}, ${location.locationLongitude}" },
                    bh = it,
                    enableAddressHeaders = locationCountInfo != null
                )
            }
            // An explicit limit reloads from scratch, so earlier pages are discarded before the
            // new ones are added.
            if (limit != null) {
                proxxingsList.clear()
            }
            proxxingsList.addAll(listItems)
            proxxingsMLD.postValue(proxxingsList)
        }
    }

    /**
     * Always appends PAGING_LIMIT recent records from the given offset, filtered only by the
     * current location, and leaves the total count subscription untouched.
     */
    fun getPagedRecentData(offset: Int = 0) {
        if (job?.isActive == true) {
            job?.cancel()
        }

        job = viewModelScope.launch {
            val locationCountInfo = viewStateMutable.value?.selectedAddress
            val searchQuery = viewStateMutable.value?.searchQuery

            val handshakes = getRecentProxxingsInteractor.getRecentProxings(offset, PAGING_LIMIT, locationCountInfo).mapNotNull { it?.toDomain() }
            val listItems = handshakes.map {
                WelneTraItem(
                    location = it.address
                        ?: it.location?.let { location -> "${location.locationLatitude}, ${location.locationLongitude}" },
                    bh = it,
                    enableAddressHeaders = locationCountInfo != null
                )
            }
            proxxingsList.addAll(listItems)
            proxxingsMLD.postValue(proxxingsList)
        }
    }

    /**
     * A non-empty saved query restores search mode: the current or a fresh initial state is marked
     * as searching, then the query is applied. Any other config replaces the state with a fresh
     * initial state for the constructor period.
     */
    fun load(searchConfig: SolvotixSharedViewModel.LannerexViewState?) {
        viewModelScope.launch {
            if (searchConfig != null && !searchConfig.searchQuery.isNullOrEmpty()) {
                val state = viewStateMutable.value ?: createInitialViewState(
                    locationCountInteractor.getLocationCount(
                        Date(startTimestamp),
                        Date(endTimestamp)
                    )
                )
                // Must happen before notifyQueryChange, because that method only writes the result
                // while isSearchMode is already true.
                viewStateMutable.value = state.copy(isSearchMode = true)
                notifyQueryChange(
                    query = searchConfig.searchQuery,
                    locationCountInfo = searchConfig.selectedAddress,
                    data = searchConfig.selectedSection
                )
            } else {
                val locationCountData = locationCountInteractor.getLocationCount(
                    Date(startTimestamp),
                    Date(endTimestamp)
                )
                viewStateMutable.value = createInitialViewState(locationCountData)
            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun notifyQueryChange(query: String, locationCountInfo: LocationCountInfo? = null, data: SectionData? = null) {
        viewModelScope.launch {
            val info = locationCountInfo ?: viewStateMutable.value?.selectedAddress
            val sections = getSearchSection(info, query.lowercase(Locale.getDefault()))
            if (data != null) {
                sections.forEach {
                    it.isSelected = it.title == data.title
                }
            } else {
                sections.lastOrNull()?.isSelected = true
            }
            val locationCountData = if (query.isNotEmpty()) {
                locationCountInteractor.getLocationCountByQuery(query)
            } else {
                locationCountInteractor.getRecentLocationCount()
            }
            // The state is updated only while search mode is on, so results that arrive after
            // search was closed are dropped. The address is kept so it matches the filter the
            // sections were built with.
            viewStateMutable.value?.takeIf { it.isSearchMode }?.let {
                viewStateMutable.postValue(
                    it.copy(
                        isSearchMode = true,
                        searchQuery = query,
                        selectedAddress = info,
                        sections = sections,
                        locationCountData = locationCountData
                    )
                )
            }
        }
    }

    /**
     * Rebuilds period sections with no location or query and fresh location counts for the
     * constructor range. When no state exists yet, copy yields null and the state is set to null.
     */
    fun notifySearchClosed() {
        viewModelScope.launch {
            val sections = loadSections()
            val locationCountData = locationCountInteractor.getLocationCount(
                Date(startTimestamp),
                Date(endTimestamp)
            )
            viewStateMutable.setValue(
                viewStateMutable.value?.copy(
                    isSearchMode = false,
                    searchQuery = "",
                    selectedAddress = null,
                    sections = sections,
                    locationCountData = locationCountData
                )
            )
        }
    }

    /**
     * Keeps the current sections but enters search mode with an empty query, no location and
     * recent location counts, so the location choices match what a search would use.
     */
    fun notifySearchOpened() {
        viewModelScope.launch {
            val locationCountData = locationCountInteractor.getRecentLocationCount()

            viewStateMutable.postValue(
                viewStateMutable.value?.copy(
                    isSearchMode = true,
                    searchQuery = "",
                    selectedAddress = null,
                    locationCountData = locationCountData
                )
            )
        }
    }

    /**
     * Removing the forever observer stops the count source from holding this view model after it
     * is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countLiveData?.removeObserver(countObserver)
    }

    /**
     * With an active query, sections are rebuilt by search filtering for the new location; without
     * one, they are rebuilt for the constructor period. Either way, selection is reset to the last
     * section.
     */
    fun onLocationClicked(locationCountInfo: LocationCountInfo?, index: Int) {
        viewModelScope.launch {
            val searchQuery = viewStateMutable.value?.searchQuery
            val newSections = if (!searchQuery.isNullOrEmpty()) {
                getSearchSection(locationCountInfo, searchQuery.lowercase(Locale.getDefault()))
            } else {
                loadSections(locationCountInfo = locationCountInfo)
            }
            viewStateMutable.postValue(
                viewStateMutable.value?.copy(
                    sections = newSections,
                    selectedAddress = locationCountInfo,
                )
            )
        }
    }

    /**
     * Writes the current state right away so observers have a value before listening starts;
     * onStop is the matching stop.
     */
    fun onStart() {
        btStateLive.value = btStateChecker.isBluetoothEnabled()
        btStateChecker.startListeningState()
    }

    fun onStop() {
        btStateChecker.stopListeningState()
    }

    /**
     * Replaces the bundle on the shared router destination before publishing it, so the calendar
     * opens in range mode.
     */
    fun openCalendar() {
        navigationLD.value =
            LannerexRouter.LannerexToCalendar.apply {
                bundle = Bundle().apply {
                    putBoolean("CALENDAR_RANGE_MODE", true)
                }
            }
    }

    /**
     * Runs the profile lookup and the draft read in sequence on a coroutine, then posts the
     * conversation target with both.
     */
    fun openConversation(username: String) {
        viewModelScope.launch {
            // When no profile is found, a stub profile is built with the username as nickname,
            // so navigation still gets a profile.
            val profile = getProfileUseCase.execute(GetProfileUseCase.Input(username))?.profile ?: ProxProfile(
                nickname = username
            )
            val draft = draftInteractor.getDraft(username)
            navigationLD.postValue(LannerexRouter.LannerexToConversation(profile, draft))
        }
    }

    fun openDenyLocationPermission() {
        navigationLD.value = LannerexRouter.LannerexToDenyLocationPermission
    }

    /**
     * The analytic event is tracked before routing. A bot profile opens the bot screen keyed by
     * username; any other case opens the profile screen keyed by handshake id. The toolbar color
     * falls back to 0 when there is no profile.
     */
    fun openProfile(handshake: BlindHandshake, expandMessageText: Boolean = false) {
        analytic.track(AnalyticEvent.LannerexOpened)
        if (handshake.profile?.let { isBot(it) } == true) {
            navigationLD.value =
                LannerexRouter.LannerexToBotFragment.apply {
                    bundle = Bundle().apply {
                        putString("userProfileNickName", handshake.username)
                        putInt("toolbarColor", handshake.profile?.userColorHex ?: 0)
                    }
                }
        } else {
            navigationLD.value =
                LannerexRouter.LannerexToProfile.apply {
                    bundle = Bundle().apply {
                        putLong("handshakeId", handshake.id)
                        putBoolean("expandMessageText", expandMessageText)
                        putInt("toolbarColor", handshake.profile?.userColorHex ?: 0)
                        putString("userProfileNickName", handshake.profile?.nickname)
                    }
                }
        }
    }

    /**
     * Tracks the event even when there is no profile, but navigates only when one exists. The full
     * avatar is preferred over the Bluetooth avatar, and the headline is added only when a full
     * name is set.
     */
    fun openProfilePhoto(handshake: BlindHandshake) {
        analytic.track(AnalyticEvent.LannerexOpened)
        handshake.profile?.let { profile ->
            navigationLD.value =
                LannerexRouter.LannerexToUserPhoto.apply {
                    bundle = Bundle().apply {
                        putString("userPhoto", profile.fullAvatarUri ?: profile.btAvatarUri)
                        putString("userNickname", profile.nickname)
                        profile.fullName?.let { putString("userHeadline", it) }
                    }
                }
        }
    }

    /**
     * Does nothing for a null config. Otherwise it rebuilds only when the open flag or the query
     * differs from the current or initial state. Unlike notifyQueryChange, the restored section is
     * matched by sectionIndex, not title, and the location counts always come from the query, even
     * an empty one.
     */
    fun restoreStateIfNeed(searchConfig: SolvotixSharedViewModel.LannerexViewState?) {
        viewModelScope.launch {
            searchConfig ?: return@launch
            val state = viewStateMutable.value ?: createInitialViewState(
                locationCountInteractor.getLocationCount(
                    Date(startTimestamp),
                    Date(endTimestamp)
                )
            )
            if (searchConfig.isSearchOpened != state.isSearchMode || searchConfig.searchQuery != state.searchQuery) {
                val locationCountData = locationCountInteractor.getLocationCountByQuery(searchConfig.searchQuery)
                val address = searchConfig.selectedAddress ?: viewStateMutable.value?.selectedAddress
                val sections = getSearchSection(address, searchConfig.searchQuery.lowercase(Locale.getDefault()))
                searchConfig.selectedSection?.let { selectedSection ->
                    sections.forEach {
                        it.isSelected = it.sectionIndex == selectedSection.sectionIndex
                    }
                } ?: run { sections.lastOrNull()?.isSelected = true }
                viewStateMutable.value = state.copy(
                    isSearchMode = searchConfig.isSearchOpened,
                    searchQuery = searchConfig.searchQuery,
                    sections = sections,
                    selectedAddress = address,
                    locationCountData = locationCountData
                )
            }
        }
    }

    /**
     * Toggles the matching section and clears all others. Tapping the selected section leaves none
     * selected. Sections are changed in place and no new state is emitted, so observers only see
     * the change on the next state update.
     */
    fun setSelectedState(section: SectionData) {
        viewStateLD.value?.sections?.forEach {
            if (it.sectionIndex == section.sectionIndex) {
                it.isSelected = !it.isSelected
            } else {
                it.isSelected = false
            }
        }
    }

    fun trackExpand() {
        analytic.track(AnalyticEvent.LannerexExpanded)
    }
}
