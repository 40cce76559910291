/*
 * Drives a search list screen by resolving a search-mode list data source from Koin and forwarding
 * user actions to it or turning them into navigation events. The query flow comes from the data
 * source, the list mode is derived from it, and paged item states are read straight through. Each
 * intention from accept runs in its own coroutine on Dispatchers.Default, which is why every
 * navigation event is sent with postValue. Opening a profile first looks up a handshake, then
 * routes to a bot screen or a profile screen with a bundle of arguments.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.database.entity.isBot
import me.solvotix.android.domain.usecase.GetDiscoveryByIdInteractor
import me.solvotix.android.domain.usecase.GetDiscoveryByProfileIdInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.lannerex.LannerexRouter
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class SolvotixSearchViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val getDiscoveryByIdInteractor: GetDiscoveryByIdInteractor,
    private val getDiscoveryByProfileIdInteractor: GetDiscoveryByProfileIdInteractor,
    private val draftInteractor: DraftInteractor,
) : BaseViewModel(), KoinComponent {

    /**
     * ITEMS is used while the query is empty and GROUPED_ITEMS once it has text.
     */
    enum class ListMode { ITEMS, GROUPED_ITEMS }

    /**
     * Although lazy, this is resolved during construction, because searchQuery below reads it in
     * its initializer. It is bound to viewModelScope, so its work ends with this view model.
     */
    @OptIn(KoinInternalApi::class)
    private val dataSource by lazy {
        getKoin().scopeRegistry.rootScope.get<SolvotixListUiStateDataSource>(
            parameters = {
                parametersOf(
                    viewModelScope,
                    SolvotixListUiStateDataSource.Mode.Search,
                    null,
                )
            }
        )
    }

    val searchQuery: StateFlow<String> = dataSource.searchQuery
    /**
     * For example, typing "a" then "ab" maps to GROUPED_ITEMS twice, but distinctUntilChanged
     * emits it only once; clearing to "" then emits ITEMS.
     */
    val listMode: Flow<ListMode> = searchQuery
        .map { if (it.isNullOrEmpty()) ListMode.ITEMS else ListMode.GROUPED_ITEMS }
        .distinctUntilChanged()
    val uiState: Flow<PagingData<SolvotixListItemUiState>>
        get() = dataSource.solvotixListItemUiState

    fun accept(intention: SolvotixListIntention) {
        // Intentions are not queued, so two quick intentions run concurrently and may finish in
        // either order.
        viewModelScope.launch(Dispatchers.Default) {
            when (intention) {
                is SolvotixListIntention.SetDatePeriod -> dataSource.setTimePeriod(intention.datePeriod)
                is SolvotixListIntention.ExpandOrCollapseDateGroup -> dataSource.expandOrCollapseDateGroup(datetimeGroup = intention.datetime)
                is SolvotixListIntention.ExpandOrCollapseProfile -> dataSource.expandOrCollapseProfile(profileId = intention.bhId)
                is SolvotixListIntention.SelectOrUnselectLocation -> dataSource.onLocationCountInfoSelected(
                    nearbyProfile = intention.locationCountInfo,
                )
                is SolvotixListIntention.DisplayChatNew -> displayChat(intention.username)
                SolvotixListIntention.SelectDatePeriod -> {
                    openCalendar()
                }
                is SolvotixListIntention.DisplayProfileNew -> {
                    // The message text is always collapsed on this path.
                    routeToHandshake(
                        profileId = intention.profileId,
                        deviceDiscoveryId = intention.deviceDiscoveryId,
                        expandMessageText = false,
                    )
                }
                else -> Unit
            }
        }
    }

    private suspend fun displayChat(profileId: String) {
        // If no profile is found, a placeholder holding only the id as nickname is used, so the
        // conversation still opens.
        val profile = getProfileUseCase.execute(GetProfileUseCase.Input(profileId))?.profile
            ?: ProxProfile(nickname = profileId)
        val draft = draftInteractor.getDraft(profileId)

        // postValue is needed because this runs off the main thread.
        navigationLD.postValue(LannerexRouter.SolvotixSearchToConversation(profile, draft))
    }

    private fun openCalendar() {
        val bundle = bundleOf("CALENDAR_RANGE_MODE" to true)
        // The bundle is set on LannerexToCalendar itself, replacing whatever bundle it held
        // before.
        navigationLD.postValue(LannerexRouter.LannerexToCalendar.apply { this.bundle = bundle })
    }

    /**
     * With a null profileId, the lookup goes straight to the discovery id.
     */
    private suspend fun routeToHandshake(profileId: Long?, deviceDiscoveryId: Long, expandMessageText: Boolean) {
        // Falls back to the discovery id when no handshake is found for the profile
        val handshake = (if (profileId != null) {
            getDiscoveryByProfileIdInteractor.getHandshakeByProfileId(profileId)
        } else {
            null
        }) ?: getDiscoveryByIdInteractor.getHandshakeByDiscoveryId(deviceDiscoveryId)
        // If neither lookup finds a handshake, nothing is navigated.
        handshake ?: return
        if (isBot(handshake.profile)) {
            // The toolbar color defaults to 0 when the handshake has no profile or the profile has
            // no color.
            val bundle = bundleOf(
                "userProfileNickName" to handshake.username,
                "toolbarColor" to (handshake.profile?.userColorHex ?: 0)
            )
            navigationLD.postValue(LannerexRouter.LannerexToBotFragment.apply { this.bundle = bundle })
        } else {
            val bundle = bundleOf(
                "handshakeId" to handshake.id,
                "expandMessageText" to expandMessageText,
                "toolbarColor" to (handshake.profile?.userColorHex ?: 0)
            )
            navigationLD.postValue(LannerexRouter.LannerexToProfile.apply { this.bundle = bundle })
        }
    }

    /**
     * Each query is handed to the data source in a separate coroutine on the scope's default
     * dispatcher.
     */
    fun onSearchQuery(query: String) {
        viewModelScope.launch { dataSource.onSearchQuery(query) }
    }
}
