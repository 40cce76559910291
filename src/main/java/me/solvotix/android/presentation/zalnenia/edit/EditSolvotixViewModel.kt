/*
 * Edits the signed-in user's profile. saveChanges keeps unsaved field values in profilePrefs as
 * drafts. initProfile lays those drafts over the stored profile to build the screen state. onSave
 * compares the submitted values with the stored profile and, if anything differs, writes a new
 * versioned copy to the database. It also regenerates or clears the avatar, tracks the change,
 * queues an upload and then navigates away. onSave reads the photo from the view state, so
 * initProfile should have loaded it first.
 */
package me.solvotix.android.presentation.zalnenia.edit

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import kotlinx.coroutines.launch
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.base.util.UploadProfileWorker
import me.solvotix.android.base.util.blankIfNull
import me.solvotix.android.base.util.isEmail
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.base.PickPhotoViewModel
import me.solvotix.android.presentation.onboarding.StartRouter
import timber.log.Timber

class EditSolvotixViewModel(
    private val profileDB: ProfileDataRepo,
    private val avatarProvider: AvatarProvider,
    fileManager: ProxFileManager,
    private val profilePrefs: ProfileRepository,
    private val workManager: WorkManager,
    private val analytic: Analytic
) : PickPhotoViewModel(fileManager, profilePrefs) {

    /**
     * errorEvent receives the first error from a failed avatar generation. successSavedEvent
     * receives the profile that was just written.
     */
    val errorEvent = LiveEvent<ProxError>()
    val successSavedEvent = LiveEvent<ProxProfile>()

    val viewStateLD: LiveData<EditSolvotixViewState>
    private val mutableViewState = MutableLiveData<EditSolvotixViewState>()

    /**
     * A default state is set at construction so observers get a value before the profile finishes
     * loading.
     */
    init {
        mutableViewState.value = EditSolvotixViewState()
        viewStateLD = mutableViewState
    }

    /**
     * Blank strings and a zero color act as "no draft" markers, and initProfile falls back to the
     * stored profile when it sees them.
     */
    fun clearChanges() {
        profilePrefs.userHeadline = ""
        profilePrefs.userMessage = ""
        profilePrefs.userLink = ""
        profilePrefs.colorId = 0
        profilePrefs.photoUri = ""
    }

    /**
     * If no profile exists for profilePrefs.profileId, the state is left at its default. For
     * example, a blank draft headline with a stored fullName of "Ann" yields the headline "Ann".
     */
    fun initProfile() {
        viewModelScope.launch {
            val profile = profileDB.getProfile(profilePrefs.profileId) ?: return@launch
            val headline =
                if (profilePrefs.userHeadline.isBlank()) profile.fullName ?: ""
                else profilePrefs.userHeadline
            val message =
                if (profilePrefs.userMessage.isBlank()) profile.description
                else profilePrefs.userMessage
            val link =
                if (profilePrefs.userLink.isBlank()) profile.link
                else profilePrefs.userLink
            val color =
                if (profilePrefs.colorId == 0) profile.userColorHex
                else profilePrefs.colorId
            // One draft photo uri stands in for both the small and the full-size image.
            val smallPhoto =
                if (profilePrefs.photoUri.isBlank()) profile.btAvatarUri
                else profilePrefs.photoUri
            val bigPhoto =
                if (profilePrefs.photoUri.isBlank()) profile.fullAvatarUri
                else profilePrefs.photoUri
            // Null stored values become empty strings. loadedData marks that the real profile has
            // replaced the default state.
            mutableViewState.value = EditSolvotixViewState(
                color, smallPhoto ?: "", bigPhoto ?: "", profile.fullAvatarUrl ?: "", headline, message ?: "", link ?: "",
                nickName = profilePrefs.nickname,
                loadedData = true,
                profile = profile
            )
            Timber.d("EditSolvotixViewModel init() with viewState ${mutableViewState.value}")
        }
    }

    fun onSave(
        headline: String,
        message: String,
        link: String,
        colorId: Int,
        clearPhoto: Boolean? = false,
        isOnboarding: Boolean? = false
    ) {
        // Drafts are wiped synchronously before the coroutine runs, whether or not the save later
        // succeeds.
        clearChanges()
        viewModelScope.launch {
            val oldProfile = profileDB.getProfile(profilePrefs.profileId) ?: return@launch
            // The snapshot is taken before any edits and is used for the analytics flags and to
            // decide whether the avatar must be uploaded.
            val storedProfile = oldProfile.copy()
            val photoUri = mutableViewState.value?.fullSizePhoto
            // Each text field is compared after turning null into blank. A clearPhoto request
            // alone also counts as a change.
            val changeProfile = blankIfNull(oldProfile.fullName) != headline ||
                blankIfNull(oldProfile.description) != message ||
                blankIfNull(oldProfile.link) != link ||
                oldProfile.userColorHex != colorId ||
                blankIfNull(oldProfile.fullAvatarUri) != photoUri ||
                clearPhoto == true
            // With nothing changed, navigation happens without a database write, temp-file cleanup
            // or upload.
            if (!changeProfile) {
                navigationLD.postValue(
                    if (isOnboarding == true) StartRouter.EditToPreviewProfileOnboarding
                    else ZalneNiaRouter.ZalneNiaFromEditToMain
                )
                return@launch
            }
            var fixedLink = link
            if (link.isNotEmpty() && !link.startsWith("http") && !link.isEmail()) {
                fixedLink = "http://$link"
            }
            // The version rises by one. newProfile is nullable because a failed avatar generation
            // sets it to null, which skips the whole save block below.
            var newProfile: ProxProfile? = oldProfile.copy(
                version = oldProfile.version + 1,
                fullName = headline,
                description = message,
                userColorHex = colorId,
                link = fixedLink
            )
            // checkBigPhoto becomes false once a new avatar is being generated, so the clearing
            // branch below cannot blank it.
            var checkBigPhoto = true

            // A null clearPhoto fails the "== false" check, so it blocks avatar regeneration the
            // same way true does.
            if (!photoUri.isNullOrEmpty() && blankIfNull(newProfile?.fullAvatarUri) != photoUri && clearPhoto == false) {
                checkBigPhoto = false
                // The provider receives the same incremented version as the new profile. On
                // success the generated avatar fields are copied in and the remote URLs are
                // nulled.
                newProfile = when (val res = avatarProvider.onAvatarUpdated(photoUri, oldProfile.nickname, oldProfile.version + 1)) {
                    is Output.Success -> {
                        newProfile?.copy(
                            btAvatarHash = res.result.btAvatarHash,
                            btAvatarUri = res.result.btAvatarUri,
                            fullAvatarUri = res.result.fullAvatarUri,
                            mediumAvatarUrl = null,
                            fullAvatarUrl = null
                        )
                    }
                    is Output.Error -> {
                        // Only the first error is logged and emitted. Temp-file cleanup and
                        // navigation still run afterwards.
                        res.errors.firstOrNull()?.let {
                            Timber.e(it.exception, "Avatar was not generated")
                            errorEvent.value = it
                        }
                        null
                    }
                }
            }
            // Clearing stores empty strings, not nulls, in the avatar fields.
            if (checkBigPhoto && clearPhoto == true) {
                newProfile = newProfile?.copy(
                    btAvatarHash = "",
                    btAvatarUri = "",
                    fullAvatarUri = "",
                    fullAvatarUrl = ""
                )
            }
            Timber.i("PreviewSolvotixViewModel onSave() new profile: $newProfile")

            // Each analytics flag compares one field of the snapshot with the saved profile.
            newProfile?.let { new ->
                analytic.track(AnalyticEvent.UpdateProfile(
                    storedProfile.fullName != new.fullName,
                    storedProfile.description != new.description,
                    storedProfile.link != new.link,
                    storedProfile.btAvatarUri != new.btAvatarUri,
                    storedProfile.userColorHex != new.userColorHex
                ))
                profileDB.updateProfile(new)
                successSavedEvent.value = new

                // pass the avatar uri only when it changed
                val uri =
                    if (!new.fullAvatarUri.isNullOrEmpty() && new.fullAvatarUri != storedProfile.fullAvatarUri)
                        new.fullAvatarUri
                    else null
                UploadProfileWorker.uploadProfile(workManager, uri)
            }
            // Temp files are removed whether the save happened or failed.
            fileManager.cleanUpTempFiles()
            navigationLD.postValue(
                if (isOnboarding == true) StartRouter.EditToPreviewProfileOnboarding
                else ZalneNiaRouter.ZalneNiaFromEditToMain
            )
        }
    }

    /**
     * The chosen photo uri travels to the editor in the bundle under "ARG_PHOTO_URI".
     */
    override fun openPhotoEditor(uri: String) {
        navigationLD.value = ZalneNiaRouter.ZalneNiaFromEditToPhotoEditor.apply {
            bundle = Bundle().apply { putString("ARG_PHOTO_URI", uri) }
        }
    }

    /**
     * The drafts are persisted so a later initProfile restores them. colorId fills the first
     * positional field of the state copy.
     */
    fun saveChanges(headline: String, message: String, link: String, colorId: Int) {
        Timber.d("EditSolvotixViewModel saveChanges() $headline")
        profilePrefs.userHeadline = headline
        profilePrefs.userMessage = message
        profilePrefs.userLink = link
        profilePrefs.colorId = colorId
        mutableViewState.value = mutableViewState.value?.copy(colorId ?: 0, headline = headline, message = message, link = link)
    }
}
