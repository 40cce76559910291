/*
 * Loads one profile by nickname and exposes it as a view state and an avatar model through
 * LiveData. initProfile starts the work in viewModelScope. initWhosAroundUsers swaps the profile
 * LiveData being watched, looks up the matching handshake id, then attaches a ProfileObserver with
 * observeForever. The stored handshakeId later drives openMap, while openPhoto and openMap both
 * navigate by setting navigationLD. The forever observer has no lifecycle owner, so it is detached
 * on every re-init and in onCleared.
 */
package me.solvotix.android.presentation.messaging.bots.profile

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.cytadex.ui.ProfileObserver
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.domain.usecase.GetHandshakesByNicknamesUseCase
import me.solvotix.android.domain.usecase.GetUserProfileByNameUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.lannerex.LannerexRouter
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewState
import timber.log.Timber

class CytaDexViewModel(
    private val getUserProfileByNameUseCase: GetUserProfileByNameUseCase,
    private val getHandshakesByNicknamesUseCase: GetHandshakesByNicknamesUseCase
) : BaseViewModel() {

    private val mutableAvatarModelLD = MutableLiveData<ProfileAvatarModel?>()
    val avatarModelLD: LiveData<ProfileAvatarModel?> = mutableAvatarModelLD

    private val mutableViewStateLD = MutableLiveData<UserProfileViewState?>()
    val viewStateLD: LiveData<UserProfileViewState?> = mutableViewStateLD

    /**
     * Stays null until a handshake with an exactly matching username is found. openMap does
     * nothing while it is null or equals DEFAULT_HANDSHAKE_ID.
     */
    private var handshakeId: Long? = null

    /**
     * The source and its observer are kept as a pair so the previous observer can be removed from
     * the previous source before either is replaced.
     */
    private var profileSource: LiveData<ProxProfile?>? = null
    private var profileObserver: Observer<ProxProfile?>? = null

    /**
     * postValue may be called from any thread. With a null profile, every text field becomes empty
     * and the color 0, so the view still receives the nickname, and the avatar LiveData receives
     * null. The toolbar color in the state is always white, whatever the fragment was given.
     */
    fun postViewState(userProfileNickName: String, proxProfile: ProxProfile?, needExpand: Boolean) {
        mutableViewStateLD.postValue(
            UserProfileViewState(
                userProfileNickName,
                proxProfile?.btAvatarUri.orEmpty(),
                proxProfile?.fullAvatarUri.orEmpty(),
                proxProfile?.fullName.orEmpty(),
                proxProfile?.description.orEmpty(),
                proxProfile?.link.orEmpty(),
                proxProfile?.userColorHex ?: 0,
                proxProfile?.btcAddress.orEmpty(),
                proxProfile?.selletixAddress.orEmpty(),
                proxProfile?.menaAddress.orEmpty(),
                toolBarColor = Color.WHITE,
                needExpand
            )
        )

        mutableAvatarModelLD.postValue(proxProfile?.toAvatarModel())
    }

    fun initProfile(needExpand: Boolean, userProfileNickName: String) {
        viewModelScope.launch {
            // An empty nickname loads nothing, so both LiveData keep their current value.
            if (userProfileNickName.isNotEmpty()) {
                initWhosAroundUsers(userProfileNickName, needExpand)
            }
        }
    }

    internal suspend fun initWhosAroundUsers(userProfileNickName: String, needExpand: Boolean) {
        val observer = ProfileObserver(this, needExpand, userProfileNickName)
        // Without this removal, an earlier source would keep pushing updates after a second call,
        // alongside the new one.
        profileObserver?.let { profileSource?.removeObserver(it) }
        profileSource = getUserProfileByNameUseCase.execute(userProfileNickName)
        // A non-Success output, or no exact username match among the results, leaves handshakeId
        // null.
        val handshakes = (getHandshakesByNicknamesUseCase
            .execute(GetHandshakesByNicknamesUseCase.Input(setOf(userProfileNickName))) as? Output.Success)
            ?.result
            ?.firstOrNull { it.username == userProfileNickName }

        handshakeId = handshakes?.id
        // observeForever ignores lifecycles, so the observer stays attached until it is removed
        // here on re-init or in onCleared.
        profileSource?.observeForever(observer)
        profileObserver = observer
    }

    /**
     * Example: handshakeId 42 produces a bundle holding 42 and both toolbar colors before routing
     * to the map. Setting navigationLD.value must happen on the main thread.
     */
    fun openMap(toolbarColor: Int, toolbarTextColor: Int) {
        Timber.d("CytaDexFragment openMap handshakeId = $handshakeId")
        handshakeId?.let {
            if (it == DEFAULT_HANDSHAKE_ID) return
            val bundle = Bundle().apply {
                putLong("handshakeId", it)
                putInt("toolbarTextColor", toolbarTextColor)
                putInt("toolbarColor", toolbarColor)
            }
            val router: BaseRouter = LannerexRouter.BotLannerexToMap
            router.bundle = bundle
            navigationLD.value = router
        }
    }

    /**
     * A null headline leaves the "userHeadline" key out of the bundle entirely rather than storing
     * null.
     */
    fun openPhoto(nickname: String, headline: String?, photoUri: String) {
        val bundle = Bundle().apply {
            putString("userPhoto", photoUri)
            putString("userNickname", nickname)
            headline?.let { putString("userHeadline", headline) }
        }
        val router: BaseRouter = LannerexRouter.UserLannerexToPhoto
        router.bundle = bundle
        navigationLD.value = router
    }

    override fun onCleared() {
        // This removal is required because the forever observer would otherwise keep the source
        // referencing this view model after it is cleared.
        profileObserver?.let { profileSource?.removeObserver(it) }
        super.onCleared()
    }

    companion object {
        private const val DEFAULT_HANDSHAKE_ID = -1L
    }
}
