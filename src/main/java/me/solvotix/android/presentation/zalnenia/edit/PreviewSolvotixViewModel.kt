/*
 * Drives a profile preview screen: initPreview merges the stored profile with draft values to fill
 * the view state, and onSave writes that state back. The view state is read through
 * previewStateLD, and errorEvent reports avatar failures. onSave reads the state, then clears the
 * draft fields in ProfileRepository. In a coroutine it compares the state with the database copy.
 * Only when something differs, or a reset is asked, does it bump the version and optionally
 * regenerate or blank the avatar. It then updates the database, runs the upload use case, removes
 * temp files and routes to the save result.
 */
package me.solvotix.android.presentation.zalnenia.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.base.util.blankIfNull
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import timber.log.Timber

class PreviewSolvotixViewModel(private val profileDB: ProfileDataRepo,
                            private val avatarProvider: AvatarProvider,
                            private val fileManager: ProxFileManager,
                            private val profilePrefs: ProfileRepository,
                            private val uploadProfileToServerUseCase: UploadProfileToServerUseCase) :
        BaseViewModel() {
    private var saveJob: Job? = null
    /**
     * Starts with a default EditSolvotixViewState from init, so onSave always finds a value even
     * before initPreview has posted one.
     */
    private val viewState = MutableLiveData<EditSolvotixViewState>()
    val previewStateLD: LiveData<EditSolvotixViewState> = viewState
    val errorEvent: LiveEvent<ProxError> = LiveEvent()

    var statusBarBackupColor = -1


    init {
        viewState.value = EditSolvotixViewState()
    }

    /**
     * Returns null when no photo is given or generation fails. On a null result onSave keeps the
     * other edits without a new avatar.
     */
    private suspend fun generateAvatar(fullSizePhoto: String?, profile: ProxProfile): ProxProfile? =
            when (val output =
                    fullSizePhoto?.let { avatarProvider.onAvatarUpdated(it, profile.nickname, profile.version) }) {
                is Output.Success -> {
                    // Takes the hash and local URIs from the generated result and nulls both
                    // remote URL fields. Version and text edits stay as passed in.
                    profile.copy(btAvatarHash = output.result.btAvatarHash,
                            btAvatarUri = output.result.btAvatarUri,
                            fullAvatarUri = output.result.fullAvatarUri,
                            mediumAvatarUrl = null,
                            fullAvatarUrl = null)
                }
                is Output.Error -> {
                    // Only the first error is logged and emitted. An Error with an empty list
                    // still yields null, but nothing is reported.
                    val error = output.errors.firstOrNull()
                    if (error != null) {
                        Timber.e(error.exception, "Avatar was not generated")
                        errorEvent.value = error
                    }
                    null
                }
                null -> null
            }

    /**
     * Resets the draft values kept in ProfileRepository. profileId and nickname are left
     * untouched.
     */
    fun clearChanges(){
        profilePrefs.userHeadline = ""
        profilePrefs.userMessage = ""
        profilePrefs.userLink = ""
        profilePrefs.colorId = 0
        profilePrefs.photoUri = ""
    }

    fun initPreview(colorId: Int, headline: String?, message: String?, link: String?, enableEditMode: Boolean?) {
        viewModelScope.launch {
            // If no profile exists for the stored id, no state is posted and the default state
            // remains.
            profileDB.getProfile(profilePrefs.profileId)?.let {

                val fullSizePhotoFile =
                        if (profilePrefs.photoUri.isEmpty()) it.fullAvatarUri else profilePrefs.photoUri
                val btAvatarUri =
                        if (profilePrefs.photoUri.isBlank()) it.btAvatarUri else profilePrefs.photoUri
                val fullSizePhotoUri =
                        if (profilePrefs.photoUri.isBlank()) it.fullAvatarUri else profilePrefs.photoUri
                val fullSizePhotoUrl = it.fullAvatarUrl ?: ""

                // postValue is used because this runs inside a coroutine. Null strings become "",
                // and a null enableEditMode becomes false.
                viewState.postValue(
                        EditSolvotixViewState(
                                colorId,
                                btAvatarUri?:"",
                                fullSizePhotoUri?:"",
                                fullSizePhotoUrl,
                                headline.orEmpty(),
                                message.orEmpty(),
                                link.orEmpty(),
                                profilePrefs.nickname,
                                enableEditMode ?: false,
                                avatarProvider.getToolbarTextColor(colorId)
                        )
                )
            }
        }
    }

    fun onEdit() {
        navigationLD.value = ZalneNiaRouter.ZalneNiaFromPreviewToEdit
    }

    fun onSave(reset: Boolean? = false) {
        viewState.value?.let { profileData ->
            clearChanges()
            Timber.d("PreviewSolvotixViewModel onSave() current viewState: $profileData")

            saveJob = viewModelScope.launch {

                val profileFromDb = profileDB.getProfile(profilePrefs.profileId) ?: return@launch

                // blankIfNull is applied to the nullable stored fields before comparing them with
                // the state's strings. The early exit applies only when every field matches and
                // reset is not true.
                if (blankIfNull(profileFromDb.fullName) == profileData.headline &&
                        blankIfNull(profileFromDb.description) == profileData.message &&
                        blankIfNull(profileFromDb.link) == profileData.link &&
                        profileFromDb.userColorHex == profileData.colorId &&
                        blankIfNull(profileFromDb.fullAvatarUri) == profileData.fullSizePhoto &&
                        reset != true) {
                    navigationLD.postValue(ZalneNiaRouter.ZalneNiaSaveResult)
                    return@launch
                }

                // Increase the version value
                var newProfileFromDb: ProxProfile? = profileFromDb.copy(version = profileFromDb.version + 1,
                        fullName = profileData.headline,
                        description = profileData.message,
                        link = profileData.link,
                        userColorHex = profileData.colorId)

                // Generate avatar
                newProfileFromDb =
                        if (newProfileFromDb != null &&
                                profileData.fullSizePhoto.isNotEmpty() &&
                                blankIfNull(newProfileFromDb.fullAvatarUri) != profileData.fullSizePhoto &&
                                reset == false) {
                            generateAvatar(profileData.fullSizePhoto, newProfileFromDb) ?: newProfileFromDb
                        } else {
                            if (reset == true) {
                                // A reset blanks the hash, both local URIs and the full URL, but
                                // not mediumAvatarUrl.
                                newProfileFromDb?.copy(btAvatarHash = "", btAvatarUri = "", fullAvatarUri = "", fullAvatarUrl = "")
                            } else {
                                newProfileFromDb
                            }
                        }

                Timber.i("PreviewSolvotixViewModel onSave() new profile: $newProfileFromDb")
                // A failed avatar generation keeps the text edits, so this is not expected. Temp
                // files are still removed, and the save result is still reported.
                if (newProfileFromDb == null) {
                    fileManager.cleanUpTempFiles()
                    navigationLD.postValue(ZalneNiaRouter.ZalneNiaSaveResult)
                    return@launch
                }
                // Update the profile in the DB
                profileDB.updateProfile(newProfileFromDb)

                // Runs only after the local database update, so the upload works from the saved
                // profile.
                uploadProfileToServerUseCase.execute(Unit)

                fileManager.cleanUpTempFiles()
                navigationLD.postValue(ZalneNiaRouter.ZalneNiaSaveResult)
            }
        }
    }
}
