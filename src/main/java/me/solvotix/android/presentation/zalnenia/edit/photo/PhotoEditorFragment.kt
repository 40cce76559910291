/*
 * Shows a photo, whose URI comes in the fragment arguments, in a crop view and handles its save
 * button. A save click goes first to ClickDispatcher with this fragment and the binding, then
 * clears the delete-photo flag on the activity-shared view model. The fragment also wires its own
 * view model's default observers and turns the status bar black.
 */
package me.solvotix.android.presentation.zalnenia.edit.photo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.clicks.ClickDispatcher
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentPhotoEditorBinding
import me.solvotix.android.presentation.SolvotixSharedViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoEditorFragment : BaseFragment<FragmentPhotoEditorBinding>() {

    companion object {

        const val ARG_PHOTO_URI = "ARG_PHOTO_URI"
    }

    internal val photoEditorVM by viewModel<PhotoEditorViewModel>()

    /**
     * Scoped to the activity, so the delete-photo flag set here is shared with other screens of
     * that activity.
     */
    private val sharedVM by sharedViewModel<SolvotixSharedViewModel>()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoEditorBinding
        get() = FragmentPhotoEditorBinding::inflate

    internal val avatarProvider: AvatarProvider = get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, no image is shown and the save button gets no listener.
        arguments?.let { arguments ->
            val photoUri = arguments.getString(ARG_PHOTO_URI, "")
            // Shows the picked photo and saves it on request
            withBinding {
                cropImageView.setImageURI(Uri.parse(photoUri))
                // The crop is saved first; the shared model is told of the change after.
                btnSave.setOnClickListener {
                    ClickDispatcher(this@PhotoEditorFragment, this).onClick(it)
                    sharedVM.setDeletePhoto(false)
                }
            }
        }

        setupDefaultObservers(photoEditorVM)

        // Skipped if the activity has no window.
        requireActivity().window?.run {
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
        }
    }
}
