/*
 * Stores a saved photo's URI in the profile repository, then posts a navigation event.
 */
package me.solvotix.android.presentation.zalnenia.edit.photo

import android.net.Uri
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter

class PhotoEditorViewModel(private val profilePrefs: ProfileRepository) : BaseViewModel() {

    fun onPhotoSave(uri: Uri?) {
        // A null URI does nothing.
        uri?.let {
            profilePrefs.photoUri = it.toString()
            // postValue delivers later on the main thread, so the URI is already stored when
            // observers react.
            navigationLD.postValue(ZalneNiaRouter.ZalneNiaSavePhoto)
        }
    }
}
