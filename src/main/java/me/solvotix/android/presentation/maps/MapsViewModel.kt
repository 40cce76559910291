/*
 * Backs a map screen by exposing a list of markers and turning user taps into navigation events on
 * the navigationLD inherited from BaseViewModel. The marker LiveData is requested once, when the
 * view model is built. Profile and bot screens are reached by setting a bundle on a router entry.
 * A conversation first needs a profile lookup and a draft fetch, so it runs in viewModelScope
 * before posting its event.
 */
package me.solvotix.android.presentation.maps

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.usecase.GetAllMarkersInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.lannerex.LannerexRouter

class MapsViewModel(
  getAllMarkersInteractor: GetAllMarkersInteractor,
  private val profileUseCase: GetProfileUseCase,
  private val draftInteractor: DraftInteractor
) : BaseViewModel() {

    /**
     * Requested once at construction, so every getMarkersLD call hands back this same LiveData.
     */
    private val markers = getAllMarkersInteractor.getAllMarkers()

    fun getMarkersLD(): LiveData<List<BlindHandshake>> = markers

    fun openProfile(handshakeId: Long, toolbarColor: Int) {
        // apply writes the bundle onto LannerexToProfile itself, so each call replaces the
        // arguments left by the previous one.
        navigationLD.value = LannerexRouter.LannerexToProfile.apply {
            this.bundle = bundleOf(
                "handshakeId" to handshakeId,
                "toolbarColor" to toolbarColor
            )
        }
    }

    fun openCytaDex(botName: String, toolbarColor: Int) {
        navigationLD.value = LannerexRouter.LannerexToBotFragment.apply {
            this.bundle = bundleOf(
                "userProfileNickName" to botName,
                "toolbarColor" to toolbarColor
            )
        }
    }

    fun openConversation(username: String) {
        viewModelScope.launch {
            // The profile lookup and the draft fetch run one after the other inside the coroutine,
            // and the draft is fetched even when no profile comes back.
            profileUseCase.execute(GetProfileUseCase.Input(username))
                .profile
                .let { profile ->
                    val draft = draftInteractor.getDraft(username)
                    // With a null profile nothing is posted, so the tap leaves the screen where it
                    // is.
                    if (profile != null) {
                        navigationLD.postValue(
                            LannerexRouter.LannerexMapToChat(
                                profile,
                                draft
                            )
                        )
                    }
                }
        }
    }

}
