package app.photoeditor

import android.net.Uri
import me.solvotix.android.presentation.zalnenia.edit.photo.PhotoEditorFragment

/**
 * Called with the Uri of the saved crop: the editor's view model stores it as the profile photo
 * and leads back to the edit screen.
 */
class PhotoEditorSaveCallback(private val fragment: PhotoEditorFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.photoEditorVM.onPhotoSave(uri)
    }
}
