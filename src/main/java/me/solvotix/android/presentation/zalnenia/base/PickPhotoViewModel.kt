/*
 * Base for screens where the user picks a profile photo from the camera or the gallery. It
 * reserves a temporary camera file URI, emits picker events for the view to act on, and passes the
 * resulting URI to the subclass's openPhotoEditor. onTakePhoto must run before onPhotoTaken, which
 * reads the stored URI.
 */
package me.solvotix.android.presentation.zalnenia.base

import androidx.lifecycle.MutableLiveData
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.edit.photo.PickerEvent

abstract class PickPhotoViewModel(
	val fileManager: ProxFileManager,
	val profileRepository: ProfileRepository
) : BaseViewModel() {

	var tempCameraUri: MutableLiveData<String> = MutableLiveData()
	val pickerEvent: LiveEvent<PickerEvent> = LiveEvent()

	fun onTakePhoto() {
		tempCameraUri.value = fileManager.tempFileUriString()
		pickerEvent.value = (PickerEvent.TakePhoto(tempCameraUri.value!!))
	}

	fun onSelectPhoto() {
		pickerEvent.value = PickerEvent.SelectPhoto
	}

	fun onPhotoSelected(uri: String) {
		openPhotoEditor(uri)
	}

	fun onPhotoTaken() {
		tempCameraUri.value?.let {
			if (it.isNotEmpty()) {
				openPhotoEditor(it)
				// Clearing the stored URI makes a repeated onPhotoTaken call do nothing instead of
				// reopening the editor.
				tempCameraUri.value = ""
			}
		}
	}

	fun onDeletePhoto() {
		// Deleting stores an empty URI in the repository rather than removing the value.
		profileRepository.photoUri = ""
	}

	fun openMyPhoto() {
		navigationLD.value = (ZalneNiaRouter.ZalneNiaToMyPhoto)
	}

	abstract fun openPhotoEditor(uri: String)
}
