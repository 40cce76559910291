/*
 * Base fragment for screens where the user adds, replaces or deletes a photo.
 * showPhotoPickerDialog opens a bottom sheet that reports the chosen option back through
 * onPhotoOptionSelected, which forwards it to the subclass's PickPhotoViewModel. onSelectPhoto and
 * onTakePhoto check gallery prerequisites first and then launch the system picker or camera.
 * Results return through onActivityResult to the view model. Permission results go to the
 * prerequisites getter before the default handling.
 */
package me.solvotix.android.base.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.viewbinding.ViewBinding
import me.solvotix.android.R
import me.solvotix.android.base.extensions.hasCameraPermission
import me.solvotix.android.base.util.GalleryPrerequisitesGetter
import me.solvotix.android.presentation.SolvotixSharedViewModel
import me.solvotix.android.presentation.zalnenia.base.PickPhotoViewModel
import me.solvotix.android.presentation.zalnenia.edit.photo.BottomSheetSelectPhotoDialog
import observers.PermissionDialogClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BasePickPhotoFragment<VB: ViewBinding> : BaseFragment<VB>(),
    BottomSheetSelectPhotoDialog.OnPhotoOptionSelectListener {

    /**
     * Shared by onSelectPhoto and onTakePhoto, and fed permission results in
     * onRequestPermissionsResult.
     */
    private val galleryPrerequisites = GalleryPrerequisitesGetter(GALLERY_PERMISSION_REQUEST_CODE)

    abstract fun getViewModel(): PickPhotoViewModel

    /**
     * Activity-scoped view model, used here only to flag that the photo was deleted.
     */
    internal val sharedVM by sharedViewModel<SolvotixSharedViewModel>()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // A false return means the getter did not consume this result, so it falls through to the
        // default handling.
        if (!galleryPrerequisites.onRequestPermissionsResult(this, requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun showPhotoPickerDialog(showDeleteOption: Boolean = false) {
        val dialog = BottomSheetSelectPhotoDialog()
        dialog.arguments = Bundle().apply {
            putBoolean("ARG_NEED_SHOW_DELETE_OPTION", showDeleteOption)
        }
        // Choices made in the sheet come back through onPhotoOptionSelected.
        dialog.listener = this
        dialog.show(childFragmentManager, dialog.tag)
    }


    fun onSelectPhoto() {
        // On failure, only a permanently declined permission shows the settings dialog. Other
        // errors are dropped silently.
        galleryPrerequisites.getPrerequisites(
            fragment = this,
            onPrerequisitesObtained = {
                startActivityForResult(
                    Intent(Intent.ACTION_PICK).apply {
                        type = "image/*"
                        putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            arrayOf("image/jpeg", "image/png")
                        )
                    },
                    GALLERY_REQUEST_CODE
                )
            },
            onFailure = {
                if (it == GalleryPrerequisitesGetter.Error.PERMISSION_DECLINED_FOREVER) {
                    showPermissionsMissingDialog()
                }
            }
        )
    }

    private fun showPermissionsMissingDialog() {
        // The dialog has only a positive button, handled by PermissionDialogClickListener with
        // this fragment.
        AlertDialog.Builder(context, R.style.AppDialogTheme)
            .setMessage(me.solvotix.android.R.string.profile_profile_edit_missing_gallery_permission)
            .setPositiveButton(
                R.string.profile_profile_edit_missing_gallery_permission_settings,
                PermissionDialogClickListener(this)
            )
            .create()
            .show()
    }

    fun onTakePhoto(tempFileUri: Uri) {
        // Taking a photo also needs the gallery prerequisites. A missing camera permission then
        // shows the settings dialog instead of requesting it.
        galleryPrerequisites.getPrerequisites(
            fragment = this,
            onPrerequisitesObtained = {
                if (requireContext().hasCameraPermission()) {
                    // The camera writes the image to tempFileUri, so onPhotoTaken is called
                    // without any data from the result.
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri)

                    startActivityForResult(intent, CAMERA_REQUEST_CODE)
                } else {
                    showPermissionsMissingDialog()
                }
            },
            onFailure = {
                if (it == GalleryPrerequisitesGetter.Error.PERMISSION_DECLINED_FOREVER) {
                    showPermissionsMissingDialog()
                }
            }
        )
    }

    override fun onPhotoOptionSelected(option: Int) {
        // Codes 101, 102 and 104 are the only handled options; any other code is ignored.
        when (option) {
            // take photo
            101 -> getViewModel().onTakePhoto()
            // select photo
            102 -> getViewModel().onSelectPhoto()
            // delete photo
            104 -> {
                getViewModel().onDeletePhoto()
                sharedVM.setDeletePhoto(true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored, and so is a gallery result whose Intent or Uri is null. A
        // picked Uri reaches the view model as a string.
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    getViewModel().onPhotoTaken()
                }
            }
            GALLERY_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.data?.let {
                        getViewModel().onPhotoSelected(it.toString())
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The three distinct codes let onActivityResult and the permission handler tell their results
     * apart.
     */
    companion object {
        const val CAMERA_REQUEST_CODE = 9701
        const val GALLERY_PERMISSION_REQUEST_CODE = 9801
        const val GALLERY_REQUEST_CODE = 9901
    }
}
