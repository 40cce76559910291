/*
 * Loads a list of timestamped nickname entries, groups them into sections for the periods of the
 * last 365 days, and serves the entries of one section at a time as list items. On creation, init
 * shows a first view state built from distributionMemoryStorage, then refreshes the list, ids and
 * missing nicknames through use cases, writes them back to the storage and publishes the sections.
 * getPagedData filters the list held in the view state, so it only yields items after init has set
 * that state. Once init succeeds, an observer keeps madeProxxings in step with
 * distributionBalanceEvent until onCleared removes it, while the remaining methods track analytics
 * events and post navigation routes carrying Bundle arguments.
 */
package me.solvotix.android.presentation.zalnenia.wallet.distribution

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.DistributionInfo
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.GetHandshakesByNicknamesUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.SelletixRewardInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.domain.usecase.wallet.GetMadeProxxingsIdsUseCase
import me.solvotix.android.domain.usecase.wallet.GetMissingProxxingsByNicknamesUseCase
import me.solvotix.android.domain.usecase.wallet.GetProxxingsUseCase
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.lannerex.LannerexRouter
import me.solvotix.android.presentation.lannerex.list.SectionData
import me.solvotix.android.presentation.lannerex.list.adapters.WelneTraItem
import timber.log.Timber

class MadeProxxingsViewModel(
    private val getMadeProxxingsIdsUseCase: GetMadeProxxingsIdsUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val draftInteractor: DraftInteractor,
    private val getProxxingsUseCase: GetProxxingsUseCase,
    private val dateHelper: DateHelper,
    private val distributionMemoryStorage: DistributionMemoryStorage,
    private val getMissingProxxingsByNicknamesUseCase: GetMissingProxxingsByNicknamesUseCase,
    private val getHandshakesByNicknamesUseCase: GetHandshakesByNicknamesUseCase,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    private val selletixRewardInteractor: SelletixRewardInteractor,
    private val analytic: Analytic
) : BaseViewModel() {
    companion object {
        /**
         * Id given to an entry with no matching handshake; openProfile does nothing for ids that
         * are not above it.
         */
        const val NO_LOCAL_PROFILE_ID: Long = -1
        const val PAGING_LIMIT = 10
    }

    /**
     * Each step of init replaces this state with a copy, and getPagedData reads
     * proxxingsNicknamesFromBackend from it.
     */
    internal val viewStateMLD = MutableLiveData<ViewState>()
    val viewStateLD : LiveData<ViewState> = viewStateMLD

    /**
     * Receives the items of the section last requested through getPagedData.
     */
    val proxxingsMLD = MutableLiveData<List<WelneTraItem>>()
    val proxxingsLD : LiveData<List<WelneTraItem>> = proxxingsMLD

    /**
     * Starts empty, so observers see no sections until init has finished loading.
     */
    private val sectionsMLD = MutableLiveData<List<SectionData>>(emptyList())
    val sectionsLD : LiveData<List<SectionData>> = sectionsMLD

    private var monthSectionItemCount = 0
    /**
     * Holds the latest getPagedData coroutine so a new request can cancel one still running.
     */
    var job: Job? = null

    /**
     * One list instance that is cleared, refilled and posted for every page.
     */
    private val lannerexItems = arrayListOf<WelneTraItem>()

    /**
     * Uses copy on the current state; it is only registered after init has set a state, so value
     * is not null at that point.
     */
    private val distributionObserver = Observer<DistributionData> { distributionData ->
        viewStateMLD.value = viewStateMLD.value?.copy(madeProxxings = distributionData.currentProxxingsCount)
    }

    init {
        viewModelScope.launch {

            // When this is true nothing loads: the view state stays unset, sections stay empty and
            // the observer is never registered.
            if (isDeviceAlreadyExists()) return@launch

            val distributionData = distributionMemoryStorage.distributionData
            val cachedData = distributionMemoryStorage.cachedSectionData
            val currentMadeProxxings = distributionData.currentProxxingsCount
            val proxxingsFromBackend = distributionData.proxxingsNicknamesData ?: emptyList()
            val uniqueIds = distributionData.proxxingsNicknamesIds ?: emptyList()
            val proxxingsWithoutLocalIds = distributionData.missingProxxingsNicknames ?: emptyList()

            // The first state comes only from memory, and shows progress only when there are no
            // cached sections to display.
            var vs = ViewState(
                madeProxxings = currentMadeProxxings,
                showProgress = cachedData.isEmpty(),
                showError = false,
                proxxingsNicknamesFromBackend = proxxingsFromBackend,
                missingProxxings = proxxingsWithoutLocalIds,
                uniqueProxxingsIds = uniqueIds
            )

            Timber.d("lannerex cached distribution data: $distributionData DISTRIBUTION")

            viewStateMLD.value = vs

            val proxxingsResult = getProxxingsUseCase.execute(Unit)

            // Prefers the fresh list; when the use case fails or returns another type, the cached
            // proxxingsNicknamesData is used instead.
            val currentListOfProxxings =
                if (proxxingsResult is Output.Success) {
                    proxxingsResult.result as? List<DistributionInfo> ?: distributionData.proxxingsNicknamesData
                } else distributionData.proxxingsNicknamesData

            // Only a missing list ends in the error state here; an empty list carries on and
            // produces no sections.
            if (currentListOfProxxings == null) {
                vs = vs.copy(showProgress = false, showError = true)
                viewStateMLD.value = vs
                return@launch
            }

            // Stored before the later use cases run, so it stays cached even if one of them fails
            // below.
            distributionMemoryStorage.setProxxingsNicknames(currentListOfProxxings)
            Timber.d("proxxings from backend: ${currentListOfProxxings.joinToString(", ")} DISTRIBUTION")

            val proxxingsNicknames = currentListOfProxxings.map { it.nickname }

            // The input named proxxingsFromBackend receives the nicknames of
            // currentListOfProxxings, not the cached proxxingsFromBackend value read above.
            val result = getMadeProxxingsIdsUseCase.execute(
                GetMadeProxxingsIdsUseCase.Input(proxxingsFromBackend = proxxingsNicknames)
            ) as? Output.Success ?: run {
                vs = vs.copy(showProgress = false, showError = true)
                viewStateMLD.value = vs
                return@launch
            }

            val uniqueProxxingsIds = result.result

            val missingProxxingsNicknames =
                getMissingProxxingsByNicknamesUseCase.execute(
                    GetMissingProxxingsByNicknamesUseCase.Input(proxxingsFromBackend = proxxingsNicknames)
                ) as? Output.Success

            // A failed lookup ends in the error state, although the list and ids were already
            // handled above.
            val currentMissingProxxingsNicknames = missingProxxingsNicknames?.result ?: run {
                vs = vs.copy(showProgress = false, showError = true)
                viewStateMLD.value = vs
                return@launch
            }

            distributionMemoryStorage.setMissingNicknames(currentMissingProxxingsNicknames)

            // An empty id list leaves the ids stored earlier in place.
            if (uniqueProxxingsIds.isNotEmpty())
                distributionMemoryStorage.setProxxingsNicknamesIds(proxxingsNicknamesIds = uniqueProxxingsIds)

            Timber.d("unique ids from backend: ${uniqueProxxingsIds.joinToString(", ")} DISTRIBUTION")

            // Numbers sections in list order and selects only the last; for three sections the
            // indexes are 0, 1 and 2, and only index 2 is selected.
            val sections = getMonthSection(currentListOfProxxings)
                .apply { forEachIndexed { index, sectionData -> sectionData.sectionIndex = index
                    sectionData.isSelected = false } }
                .also { sectionList -> sectionList.lastOrNull()?.isSelected = true }

            // With no entry inside the last 365 days, madeProxxings, the list and the ids in the
            // state keep their cached values, and cachedSectionData is not overwritten.
            if (sections.isNotEmpty()) {
                distributionMemoryStorage.cachedSectionData = sections
                vs = vs.copy(
                    madeProxxings = currentListOfProxxings.size,
                    showProgress = false,
                    proxxingsNicknamesFromBackend = currentListOfProxxings,
                    missingProxxings = currentMissingProxxingsNicknames,
                    uniqueProxxingsIds = uniqueProxxingsIds
                )
                viewStateMLD.value = vs
            }
            else {
                vs = vs.copy(
                    showProgress = false
                )
                viewStateMLD.value = vs
            }

            // Published after the view state, so a getPagedData call made in response to new
            // sections filters the refreshed list.
            sectionsMLD.value = sections
            // observeForever is not tied to a lifecycle owner, so onCleared has to remove this
            // observer.
            distributionMemoryStorage.distributionBalanceEvent.observeForever(distributionObserver)
        }
    }

    // Builds one section per period of the last year that contains at least one lannerex
    private fun getMonthSection(dataList: List<DistributionInfo>): List<SectionData> {
        // Asks dateHelper for the periods between a year ago and now; every entry is tested
        // against every period.
        val startTimeInPast = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(365)
        val daysListFromNow = dateHelper.getDaysListByTimestamp(startTimeInPast, System.currentTimeMillis())
        val generatedList = arrayListOf<SectionData>()
        var itemCount = 0

        daysListFromNow.forEach { day ->
            val list = arrayListOf<DistributionInfo>()
            dataList.forEach {
                val dayStart = day.start
                val dayEnd = day.end

                // A lannerex belongs to a period when its timestamp is after the period start and
                // at or before the end. getPagedData filters with the same bounds, so a boundary
                // timestamp lands in exactly one section.
                if (it.timestamp > dayStart && it.timestamp <= dayEnd) list.add(it)
            }
            val count = list.size
            itemCount += count

            // Only periods holding at least one entry become sections; init then overwrites
            // sectionIndex and isSelected for each of them.
            if (count > 0) {
                generatedList.add(SectionData(day.title, day.start, day.end, 0, false, null))
            }
        }
        monthSectionItemCount = itemCount
        return generatedList
    }

    fun clearProxingsCache() {
        lannerexItems.clear()
    }

    fun getPagedData(start: Long, end: Long) {
        Timber.d("getPagedData() DISTRIBUTION start: $start; end: $end now: ${System.currentTimeMillis()}")

        // Cancelling the earlier job keeps an older, slower request from posting its items after a
        // newer one.
        if (job != null && job?.isActive == true) {
            job?.cancel()
        }

        job = viewModelScope.launch {
            // Read when the coroutine starts; if init has not set the state yet, backendData is
            // null, the lookup gets an empty set and an empty list is posted.
            val backendData = viewStateLD.value?.proxxingsNicknamesFromBackend

            Timber.d("getPagedData()...data from backend: ${backendData?.joinToString("; ") { lannerex ->
                "${lannerex.nickname} ${lannerex.timestamp}"
            }}")

            // (start + 1)..end matches the exclusive start and inclusive end used in
            // getMonthSection. For start = 1000 and end = 2000, a lannerex at 1000 is left out and
            // one at 2000 is kept.
            val dataAtLocation = backendData?.filter { it.timestamp in ((start + 1)..end) }

            val proxxingsNicknames = dataAtLocation?.map { it.nickname }

            // If the lookup fails, handshakes is null and every item falls back to
            // NO_LOCAL_PROFILE_ID and a profile holding only the nickname.
            val handshakes = getHandshakesByNicknamesUseCase.execute(
                GetHandshakesByNicknamesUseCase.Input(proxxingsNicknames?.toSet() ?: emptySet())
            ) as? Output.Success

            val proxxingsRawList = arrayListOf<WelneTraItem>()

            dataAtLocation?.forEach { lannerexFromBc ->
                val nickname = lannerexFromBc.nickname
                val timestamp = lannerexFromBc.timestamp

                // Matched by username; with duplicate usernames the first handshake found is used.
                val blindHandshake = handshakes?.result?.find { it.username == nickname }
                val bhId = blindHandshake?.id ?: NO_LOCAL_PROFILE_ID
                val bhProfile = blindHandshake?.profile ?: ProxProfile(nickname = nickname)

                val bh = BlindHandshake(
                    bhId,
                    nickname,
                    null,
                    profile = bhProfile,
                    timestamp = timestamp
                )

                // Items are built with an empty location.
                val proxingListItem = WelneTraItem(
                    bh = bh,
                    location = ""
                )

                proxxingsRawList.add(proxingListItem)
            }

            Timber.d("getPagedData()...data from DB (proxxingsRawList): ${proxxingsRawList.joinToString("; ") { lannerex ->
                "${lannerex.bh.username} ${lannerex.bh.timestamp}"
            }}")

            // The same lannerexItems instance is posted every time, so clearProxingsCache also
            // empties the list that proxxingsLD already holds.
            lannerexItems.clear()
            lannerexItems.addAll(proxxingsRawList)
            proxxingsMLD.postValue(lannerexItems)

            Timber.d("Proxxxx getPagedData() 2")
        }
    }

    /**
     * These three methods only delegate to the interactors and keep no state.
     */
    fun getPreviousUserName() = encryptedPrefsInteractor.getPreviousUserName()
    fun isDeviceAlreadyExists() = encryptedPrefsInteractor.isDeviceAlreadyExists()
    fun isUniqueProxyingReceived() = selletixRewardInteractor.isDisplayBottomSheetSelletixRewardUnique()

    override fun onCleared() {
        super.onCleared()
        distributionMemoryStorage.distributionBalanceEvent.removeObserver(distributionObserver)
    }

    fun onLannerexExpand() {
        analytic.track(AnalyticEvent.LannerexExpanded)
    }

    fun onShareClick() {
        analytic.track(AnalyticEvent.ShareClicked("made_proxxings"))
    }

    fun openConversation(username: String) {
        // Falls back to a profile holding only the username when the lookup returns none, and
        // posts the route together with the draft stored for that username.
        viewModelScope.launch {
            val currentProfile =
                getProfileUseCase.execute(GetProfileUseCase.Input(username)).profile
                    ?: ProxProfile(nickname = username)

            val draft = draftInteractor.getDraft(username)
            navigationLD.postValue(
                ZalneNiaRouter.SelletixRewardToConversation(currentProfile, draft)
            )
        }
    }

    fun openProfile(
        handshake: BlindHandshake,
        shouldFocusToEmojis: Boolean = false
    ) {
        // Entries without a local handshake carry id -1 and open nothing, so the analytics event
        // is only tracked for ids of 0 or more.
        if (handshake.id > NO_LOCAL_PROFILE_ID) {
            analytic.track(AnalyticEvent.LannerexOpened)
            val bundle = Bundle().apply {
                putLong("handshakeId", handshake.id)
                putBoolean("expandMessageText", shouldFocusToEmojis)
                // A missing profile or colour is passed on as 0.
                putInt("toolbarColor", handshake.profile?.userColorHex ?: 0)
                putString("userProfileNickName", handshake.username)
            }

            // The bundle is set on the route object itself before it is posted.
            navigationLD.value = ZalneNiaRouter.SelletixRewardToUserProfile.apply { this.bundle = bundle }
        }
    }

    fun openUserPhoto(handshake: BlindHandshake) {
        // Tracked before the profile check, so a tap is counted even when a missing profile stops
        // navigation.
        analytic.track(AnalyticEvent.LannerexOpened)
        if (handshake.profile == null) return
        val bundle = Bundle().apply {
            // Uses fullAvatarUri when present, otherwise btAvatarUri; userHeadline is only added
            // when fullName is not null.
            putString("userPhoto", handshake.profile?.fullAvatarUri ?: handshake.profile?.btAvatarUri)
            putString("userNickname", handshake.profile?.nickname)
            handshake.profile?.fullName?.let { putString("userHeadline", it) }
            putInt("toolbarColor", handshake.profile?.userColorHex ?: 0)
        }
        navigationLD.value = LannerexRouter.LannerexToUserPhoto.apply { this.bundle = bundle }
    }

    /**
     * Mutates the sections in place without posting sectionsLD again. With sections 0, 1 and 2
     * where 2 is selected, passing section 1 selects only 1, and passing 1 again leaves none
     * selected.
     */
    fun setSelectedState(section: SectionData) {
        sectionsLD.value?.forEach {
            if (it.sectionIndex == section.sectionIndex) {
                it.isSelected = !it.isSelected
            } else {
                it.isSelected = false
            }
        }

    }

}
