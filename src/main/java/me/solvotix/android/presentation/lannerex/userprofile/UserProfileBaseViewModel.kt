/*
 * Shared view model for a user profile screen. It loads a profile from one of three sources, maps
 * it into a UserProfileViewState and an avatar model published through LiveData, and turns user
 * actions into navigation events or block updates. initProfile has to run first, because it stores
 * handshakeId for openMap and fills the view state that openConversation and openSupportUserDialog
 * read. A profile loaded by nickname stays observed, and the observer is kept in fields so a later
 * load or onCleared can detach it.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.di.CONNECTION_LIVE
import me.solvotix.android.domain.usecase.GetDiscoveryByIdInteractor
import me.solvotix.android.domain.usecase.GetUserProfileByNameUseCase
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.lannerex.LannerexRouter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class UserProfileBaseViewModel(
        private val getUserProfileByNameUseCase: GetUserProfileByNameUseCase,
        private val getDiscoveryByIdInteractor: GetDiscoveryByIdInteractor,
        private val getProfileUseCase: GetProfileUseCase,
        private val profileInteractor: ProfileInteractor,
        private val draftInteractor: DraftInteractor,
) : BaseViewModel(), KoinComponent {

    val connectionLive: LiveData<Boolean> by inject(CONNECTION_LIVE)
    /**
     * Reports false until the injected connection LiveData has emitted a value.
     */
    fun hasInternetConnection(): Boolean = connectionLive.value ?: false

    val viewStateMLD = MutableLiveData<UserProfileViewState>()
    val viewStateLD: LiveData<UserProfileViewState> = viewStateMLD

    val avatarModelMLD = MutableLiveData<ProfileAvatarModel>()
    val avatarModelLD: LiveData<ProfileAvatarModel> = avatarModelMLD
    /**
     * Set by initProfile. openMap only navigates when this is non-null and not -1.
     */
    var handshakeId: Long? = null

    /**
     * This LiveData and the observer below are kept together because observeForever is not tied to
     * a lifecycle. Without the stored pair, the observer could not be removed and would keep
     * updating state after the ViewModel is cleared.
     */
    private var profileLiveData: LiveData<ProxProfile?>? = null
    private var profileObserver: Observer<ProxProfile?>? = null

    /**
     * Each missing field falls back to an empty string, 0 or false, so a null profile still yields
     * a state carrying only the nickname and the two flags. toolBarColor is always -1 here.
     * postValue lets this run from the coroutines in initProfile.
     */
    fun updateViewState(nickname: String, profileFromDb: ProxProfile?, needExpand: Boolean, openBtScreen: Boolean) {
        val state = UserProfileViewState(
                nickname = nickname,
                btAvatarUri = profileFromDb?.btAvatarUri ?: "",
                fullAvatarUri = profileFromDb?.fullAvatarUri ?: "",
                headline = profileFromDb?.fullName ?: "",
                message = profileFromDb?.description ?: "",
                link = profileFromDb?.link ?: "",
                colorId = profileFromDb?.userColorHex ?: 0,
                btcAddress = profileFromDb?.btcAddress ?: "",
                selletixAddress = profileFromDb?.selletixAddress ?: "",
                menaAddress = profileFromDb?.menaAddress ?: "",
                toolBarColor = -1,
                needExpand = needExpand,
                openBtScreen = openBtScreen,
                blocked = profileFromDb?.blocked ?: false
        )
        viewStateMLD.postValue(state)
        avatarModelMLD.postValue(profileFromDb?.toAvatarModel())
    }

    fun initProfile(handshakeId: Long?, needExpand: Boolean, openBtScreen: Boolean, userProfileNickName: String) {
        this.handshakeId = handshakeId
        viewModelScope.launch {
            // Branch order matters: a non-empty nickname always wins. Otherwise a null or -1
            // handshakeId means a one-shot profile lookup, and any other id reads the discovery
            // record. For example, nickname "" with handshakeId 5 takes the last branch.
            if (userProfileNickName.isNotEmpty()) {
                val createdObserver = Observer<ProxProfile?> { profile ->
                    updateViewState(userProfileNickName, profile, needExpand, openBtScreen)
                }
                // Detaches the previous observer before replacing it, so repeated calls never
                // leave two observers posting competing states.
                profileObserver?.let { profileLiveData?.removeObserver(it) }
                profileLiveData = getUserProfileByNameUseCase.execute(userProfileNickName)
                profileLiveData?.observeForever(createdObserver)
                profileObserver = createdObserver

            } else if (handshakeId == null || handshakeId == -1L) {
                val profile = getProfileUseCase.execute(GetProfileUseCase.Input(userProfileNickName))?.profile
                // The displayed nickname comes from the returned profile, or is empty when none is
                // found.
                updateViewState(profile?.nickname ?: "", profile, needExpand, openBtScreen)
            } else {
                val item = getDiscoveryByIdInteractor.getHandshakeByDiscoveryId(handshakeId)
                var profile = item?.profile
                // When the discovery profile has no BTC address, the profile is fetched by the
                // record's username and its three payment addresses are copied over. This only
                // happens if the fetched BTC address is non-empty. With no local profile, a new
                // ProxProfile is built from the username and those addresses.
                if (profile?.btcAddress.isNullOrEmpty()) {
                    val profileFromSC = getProfileUseCase.execute(GetProfileUseCase.Input(item?.username ?: ""))?.profile
                    if (!profileFromSC?.btcAddress.isNullOrEmpty()) {
                        profile = profile?.copy(btcAddress = profileFromSC?.btcAddress,
                                selletixAddress = profileFromSC?.selletixAddress,
                                menaAddress = profileFromSC?.menaAddress) ?:
                                ProxProfile(
                                        nickname = item?.username ?: "",
                                        btcAddress = profileFromSC?.btcAddress,
                                        selletixAddress = profileFromSC?.selletixAddress,
                                        menaAddress = profileFromSC?.menaAddress)
                    }
                }
                // The nickname falls back from the profile, to the discovery username, to an empty
                // string.
                updateViewState(profile?.nickname ?: item?.username ?: "", profile, needExpand, openBtScreen)
            }
        }

    }

    fun onBlockedClicked(nickName: String, blocked: Boolean) {
        viewModelScope.launch {
            // Stores the inverse of the passed flag, so callers pass the current blocked state.
            profileInteractor.updateBlocked(nickName, !blocked)
        }
    }

    override fun onCleared() {
        profileObserver?.let { profileLiveData?.removeObserver(it) }

        super.onCleared()
    }

    fun openConversation() {
        // Does nothing until a view state with a nickname has been published.
        val userName = viewStateLD.value?.nickname ?: return
        viewModelScope.launch {
            val profile = getProfileUseCase.execute(GetProfileUseCase.Input(userName))?.profile
                    ?: ProxProfile(nickname = userName)
            val draft = draftInteractor.getDraft(userName)
            navigationLD.postValue(LannerexRouter.UserLannerexToMessages(profile, draft))
        }
    }

    fun openMap(toolbarColor: Int, toolbarTextColor: Int) {
        handshakeId?.let {
            if (it != -1L) {
                val bundle = Bundle()
                bundle.putLong("handshakeId", it)
                bundle.putInt("toolbarTextColor", toolbarTextColor)
                bundle.putInt("toolbarColor", toolbarColor)
                val router = LannerexRouter.UserLannerexToMap
                // The router is a single shared instance, so assigning bundle replaces whatever an
                // earlier call stored.
                router.bundle = bundle
                navigationLD.value = router
            }
        }
    }

    fun openPhoto(nickname: String, headline: String?, photoUri: String) {
        val bundle = Bundle()
        bundle.putString("userPhoto", photoUri)
        bundle.putString("userNickname", nickname)
        // The userHeadline key is left out of the bundle entirely when headline is null.
        if (headline != null) {
            bundle.putString("userHeadline", headline)
        }
        val router = LannerexRouter.UserLannerexToPhoto
        router.bundle = bundle
        navigationLD.value = router
    }

    fun openSupportUserDialog() {
        viewStateLD.value?.let {
            // An empty BTC address is treated as a profile that has not finished loading, because
            // updateViewState turns missing addresses into "".
            if (it.btcAddress.isEmpty()) {
                showErrorToast("Profile not fully loaded :( Please try again little bit later")
            } else {
                navigationLD.value = LannerexRouter.UserLannerexToSupport(
                        it.colorId, it.nickname, it.btcAddress, it.selletixAddress, it.menaAddress)
            }
        }
    }

}
