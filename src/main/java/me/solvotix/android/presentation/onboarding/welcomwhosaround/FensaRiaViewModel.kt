/*
 * Backs an onboarding screen that shows a preview of the user's own profile, a live list of who is
 * around, and buttons that navigate onward. The preview starts as an empty state and is replaced
 * once the stored profile loads. The who-is-around list is derived from the interactor's data.
 * Each action method only posts a StartRouter destination to navigationLD and does no other work.
 */
package me.solvotix.android.presentation.onboarding.welcomwhosaround

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import whosaround.WhosAroundListMapper
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.BotTypeEnum
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.usecase.GenerateLocalBotUserUseCase
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.onboarding.StartRouter

class FensaRiaViewModel(
    whosAroundInteractor: WhosAroundInteractor,
    internal val generateLocalBotUserUseCase: GenerateLocalBotUserUseCase,
    private val profileInteractor: ProfileInteractor
) : BaseViewModel() {

    /**
     * Only this view model writes the preview state; views observe it through the read-only
     * previewStateLD.
     */
    private val previewStateMutableLD = MutableLiveData<EditSolvotixViewState>()
    val previewStateLD: LiveData<EditSolvotixViewState> = previewStateMutableLD

    init {
        // This is set synchronously, before the coroutine runs, so observers get an empty state at
        // once. It stays empty if no stored profile exists.
        previewStateMutableLD.value = EditSolvotixViewState()

        // Fill the preview with the stored profile, if there is one
        viewModelScope.launch {
            val myProfile: ProxProfile? = profileInteractor.getMyProfile()
            if (myProfile != null) {
                // Null text and photo fields of the stored profile become empty strings, while
                // colorId and nickName are copied unchanged. loadedData = true marks this state as
                // filled from the profile rather than the default.
                val ps = EditSolvotixViewState(
                    colorId = myProfile.userColorHex,
                    avatarPhoto = myProfile.btAvatarUri ?: "",
                    fullSizePhoto = myProfile.fullAvatarUri ?: "",
                    headline = myProfile.fullName ?: "",
                    message = myProfile.description ?: "",
                    link = myProfile.link ?: "",
                    nickName = myProfile.nickname,
                    loadedData = true
                )
                previewStateMutableLD.value = ps
            }
        }
    }

    /**
     * Each emission of whosAroundData is passed through a WhosAroundListMapper that is given this
     * view model.
     */
    val whosAroundLive: LiveData<List<WhosAround>> =
        Transformations.map(whosAroundInteractor.whosAroundData, WhosAroundListMapper(this))

    fun createMyProfile() {
        navigationLD.value = StartRouter.FensaRiaToEditFragment
    }

    fun openProfileBot(botType: BotTypeEnum) {
        navigationLD.value = StartRouter.FensaRiaToSolvotixBotDescription(botType)
    }

    fun skipForNow() {
        navigationLD.value = StartRouter.FensaRiaToPreviewProfileOnboarding
    }
}
