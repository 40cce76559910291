/*
 * Drives a list screen. On construction it builds a lazily injected UI-state data source with the
 * view model's scope, mode and period, then pairs the nickname with the paged items into one
 * shared UI state. A second stream exposes the permissions still missing. User intentions pass
 * through accept, which either changes the data source or posts a route to navigationLD.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.database.entity.isBot
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.GetDiscoveryByIdInteractor
import me.solvotix.android.domain.usecase.GetDiscoveryByProfileIdInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.lannerex.LannerexRouter
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListUiState
import me.solvotix.android.presentation.lannerex.list.refactor.utils.PermissionChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SolvotixListViewModel(
	private val mode: SolvotixListUiStateDataSource.Mode,
	private val datetimePeriod: SolvotixListDatetimePeriod?,
	private val getProfileUseCase: GetProfileUseCase,
	private val getDiscoveryByIdInteractor: GetDiscoveryByIdInteractor,
	private val getDiscoveryByProfileIdInteractor: GetDiscoveryByProfileIdInteractor,
	profilePrefs: ProfileRepository,
	private val draftInteractor: DraftInteractor,
	private val encryptedPrefsInteractor: EncryptedPrefsInteractor
) : BaseViewModel(), KoinComponent {

  /**
   * The data source is created on first access, with the view model's scope, mode and period as
   * constructor parameters, so its coroutines end when the view model is cleared.
   */
  private val uiStateDataSourceLazy = inject<SolvotixListUiStateDataSource> {
	parametersOf(viewModelScope, mode, datetimePeriod)
  }

  private val permissionCheckerLazy = inject<PermissionChecker>()

  /**
   * Property initializers run in order, so reading this during construction already creates the
   * data source. It is not deferred until the first intention.
   */
  private val pagingUiStates: Flow<PagingData<SolvotixListItemUiState>> = getUiStateDataSource().solvotixListItemUiState

  /**
   * The nickname is read once, when the view model is built. A later change in the repository does
   * not reach this flow.
   */
  private val nicknameFlow = flowOf(profilePrefs.nickname)
  internal val notGrantedPermissions: StateFlow<List<PermissionChecker.Permission>>

  init {
	// The checker's flow is collected only while someone subscribes, and stops as soon as the last
	// collector leaves. Until its first emission, subscribers see an empty list.
	notGrantedPermissions = permissionCheckerLazy.value.notGrantedPermissions
		.stateIn(
			viewModelScope,
			started = SharingStarted.WhileSubscribed(),
			initialValue = emptyList()
		)
  }

  /**
   * combine emits nothing until both the nickname and the paging flow have produced a value.
   * Eagerly starts collecting at construction, and a replay of 1 gives late subscribers the latest
   * state.
   */
  private val uiStates = nicknameFlow
	  .combine(pagingUiStates) { t1, t2 ->
		SolvotixListUiState(t1, t2)
	  }
	  .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

  val uiState: SharedFlow<SolvotixListUiState> = uiStates

  fun accept(intention: SolvotixListIntention) {
	// Each intention runs in its own coroutine on a background dispatcher. Two quick intentions
	// may therefore finish in either order, and navigation is sent with postValue rather than
	// setValue.
	viewModelScope.launch(Dispatchers.Default) {

	  when (intention) {

		is SolvotixListIntention.ExpandOrCollapseDateGroup -> {
		  getUiStateDataSource().expandOrCollapseDateGroup(intention.datetime)
		}

		is SolvotixListIntention.SetDatePeriod -> {
		  getUiStateDataSource().setTimePeriod(intention.datePeriod)
		}

		is SolvotixListIntention.ExpandOrCollapseProfile -> {
		  getUiStateDataSource().expandOrCollapseProfile(intention.bhId)
		}

		is SolvotixListIntention.SelectOrUnselectLocation -> {
		  getUiStateDataSource().onLocationCountInfoSelected(intention.locationCountInfo)
		}

		is SolvotixListIntention.DisplayProfileNew -> {
		  openProfile(
			  profileId = intention.profileId,
			  deviceDiscoveryId = intention.deviceDiscoveryId,
			  expandMessageText = false
		  )
		}

		is SolvotixListIntention.DisplayChatNew -> {
		  val selectedChatId = intention.username
		  // If the lookup returns no profile, a placeholder profile with id 0 and the username is
		  // sent, so the conversation still opens with any saved draft.
		  navigationLD.postValue(
			  LannerexRouter.LannerexToConversation(
				  profile = getProfileUseCase.execute(
					  GetProfileUseCase.Input(selectedChatId)
				  ).profile ?: ProxProfile(0L, selectedChatId),
				  draft = draftInteractor.getDraft(selectedChatId)
			  )
		  )
		}

		is SolvotixListIntention.UpdateProfile -> {
		  getUiStateDataSource()
			  .onProfileUpdated(intention.profile)
		}

		is SolvotixListIntention.SelectDatePeriod -> {
		  // The calendar route gets the range-mode flag in its bundle before it is posted.
		  LannerexRouter.LannerexToCalendar.apply {
			bundle = bundleOf("CALENDAR_RANGE_MODE" to true)
			navigationLD.postValue(this)
		  }
		}

		is SolvotixListIntention.OpenDenyLocationPermission -> {
		  // Background location checking is turned off before the deny-permission screen is shown.
		  permissionCheckerLazy.value.disableLocationBackgroundCheck()
		  navigationLD.postValue(LannerexRouter.LannerexToDenyLocationPermission)
		}

		is SolvotixListIntention.OnClickedLocationPermissionDenied -> {
		  // Only records the denial; this intention causes no navigation.
		  encryptedPrefsInteractor.setCountLocationPermissionDenied()
		}
	  }
	}
  }

  private fun getUiStateDataSource(): SolvotixListUiStateDataSource {
	return uiStateDataSourceLazy.value
  }

  private suspend fun openProfile(
	  profileId: Long?,
	  deviceDiscoveryId: Long,
	  expandMessageText: Boolean
  ) {
	// Falls back to the discovery id when no handshake is found by profile id
	val profileHandshake = profileId?.let {
	  // The profile id is tried first. If it is null or finds nothing, the discovery id is used,
	  // and if that also finds nothing the method returns without navigating.
	  getDiscoveryByProfileIdInteractor.getHandshakeByProfileId(it)
	} ?: getDiscoveryByIdInteractor.getHandshakeByDiscoveryId(deviceDiscoveryId) ?: return

	val profile = profileHandshake.profile
	// Bot profiles open the bot screen keyed by username; all other cases open the profile screen
	// keyed by handshake id. A missing profile gives a toolbar colour of 0.
	if (profile != null && isBot(profile)) {
	  LannerexRouter.LannerexToBotFragment.apply {
		bundle = bundleOf(
			"userProfileNickName" to profileHandshake.username,
			"toolbarColor" to (profileHandshake.profile?.userColorHex ?: 0)
		)
		navigationLD.postValue(this)
	  }
	} else {
	  LannerexRouter.LannerexToProfile.apply {
		bundle = bundleOf(
			"handshakeId" to profileHandshake.id,
			"expandMessageText" to expandMessageText,
			"toolbarColor" to (profileHandshake.profile?.userColorHex ?: 0)
		)
		navigationLD.postValue(this)
	  }
	}
  }
}
