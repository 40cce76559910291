/*
 * View model that loads the URI for the user's own photo and routes to the photo editor. On
 * creation a coroutine reads the locally stored URI; if that is null or empty, it loads the stored
 * profile and uses the first non-null of fullAvatarUri, btAvatarUri and fullAvatarUrl. The result
 * is posted to photoLD, even when it is null.
 */
package me.solvotix.android.presentation.zalnenia.edit.photo

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.base.PickPhotoViewModel

class MyPhotoViewModel(
    fileManager: ProxFileManager,
    private val profilePrefs: ProfileRepository,
    private val profileDataRepo: ProfileDataRepo,
) : PickPhotoViewModel(fileManager, profilePrefs) {

    /**
     * Only this view model writes the URI; observers read it through photoLD.
     */
    private val _photoUri = MutableLiveData<String?>()

    val photoLD: LiveData<String?> = _photoUri

    /**
     * The URI goes into the router's bundle under ARG_PHOTO_URI, and navigationLD then carries the
     * router.
     */
    override fun openPhotoEditor(uri: String) {
        val router: BaseRouter = ZalneNiaRouter.ZalneNiaFromMyPhotoToPhotoEditor
        router.bundle = Bundle().apply { putString("ARG_PHOTO_URI", uri) }
        navigationLD.value = router
    }

    init {
        viewModelScope.launch {
            var uri: String? = profilePrefs.photoUri
            if (uri.isNullOrEmpty()) {
                // No local photo: fall back to the avatar stored with the profile
                val profile: ProxProfile? = profileDataRepo.getProfile(profilePrefs.profileId)
                if (profile != null) {
                    // For example, with fullAvatarUri null and btAvatarUri set, btAvatarUri is
                    // chosen.
                    uri = profile.fullAvatarUri ?: profile.btAvatarUri ?: profile.fullAvatarUrl
                }
            }
            // postValue delivers the value to observers on the main thread.
            _photoUri.postValue(uri)
        }
    }
}
