/*
 * Builds the read-only profile preview shown during onboarding and routes the user on from it. On
 * creation it publishes an empty state at once, then loads the stored profile in viewModelScope.
 * Each field is merged with the value held in profileRepository, and the result is posted as a
 * single EditSolvotixViewState. The screen reads that state through getPreviewStateLD. Two
 * actions, editSolvotix and meetTheWorld, each push one StartRouter destination into navigationLD.
 */
package me.solvotix.android.presentation.onboarding.previewprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.onboarding.StartRouter

class PreviewProfileOnboardingViewModel(
    private val profileDataRepo: ProfileDataRepo,
    val avatarProvider: AvatarProvider,
    fileManager: ProxFileManager,
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    private val mutableState = MutableLiveData<EditSolvotixViewState>()

    private val previewState: LiveData<EditSolvotixViewState> = mutableState

    init {
        // The default state gives observers a value before the load finishes, and it is what stays
        // on screen if getProfile returns null, since the let block then never posts anything.
        mutableState.value = EditSolvotixViewState()
        viewModelScope.launch {
            profileDataRepo.getProfile(profileRepository.profileId)?.let { currentProfile ->
                // Values stored in the preferences take precedence over the stored profile
                val headline = if (profileRepository.userHeadline.isBlank()) {
                    currentProfile.fullName
                } else {
                    profileRepository.userHeadline
                }
                val userMessage = if (profileRepository.userMessage.isBlank()) {
                    currentProfile.description
                } else {
                    profileRepository.userMessage
                }
                val userLink = if (profileRepository.userLink.isBlank()) {
                    currentProfile.link
                } else {
                    profileRepository.userLink
                }
                // colorId treats 0 as unset, so colorId 0 with a stored profile colour X yields X,
                // while any non-zero colorId wins.
                val color = if (profileRepository.colorId == 0) {
                    currentProfile.userColorHex
                } else {
                    profileRepository.colorId
                }
                // A non-blank photoUri fills both the small and the full-size avatar with the same
                // value. Only when it is blank does each avatar take its own profile field.
                val avatarUri = if (profileRepository.photoUri.isBlank()) {
                    currentProfile.btAvatarUri
                } else {
                    profileRepository.photoUri
                }
                val fullAvatarUri = if (profileRepository.photoUri.isBlank()) {
                    currentProfile.fullAvatarUri
                } else {
                    profileRepository.photoUri
                }
                // These two have no fallback: the full avatar URL comes only from the stored
                // profile and the nickname only from profileRepository.
                val fullAvatarUrl = currentProfile.fullAvatarUrl
                val nickname = profileRepository.nickname
                // Nullable merged values become empty strings. If the merged colour is still 0,
                // the toolbar colour is computed from R.color.black instead.
                val newState = EditSolvotixViewState(
                    colorId = color,
                    avatarPhoto = avatarUri ?: "",
                    fullSizePhoto = fullAvatarUri ?: "",
                    fullPhotoFromVCard = fullAvatarUrl ?: "",
                    headline = headline ?: "",
                    message = userMessage ?: "",
                    link = userLink ?: "",
                    nickName = nickname,
                    enableEditMode = false,
                    toolbarTextColor = avatarProvider.getToolbarTextColor(if (color == 0) R.color.black else color)
                )
                // postValue sets the value asynchronously on the main thread, replacing the
                // default from init.
                mutableState.postValue(newState)
            }
        }
    }

    /**
     * Exposes the state as LiveData, so only this ViewModel can change it.
     */
    fun getPreviewStateLD(): LiveData<EditSolvotixViewState> = previewState

    fun editSolvotix() {
        // Opens the edit screen; the preview itself never enables edit mode.
        navigationLD.value = StartRouter.PreviewProfileOnboardingToEditFragment
    }

    fun meetTheWorld() {
        navigationLD.value = StartRouter.PreviewProfileOnboardingToCheckPermission
    }
}
