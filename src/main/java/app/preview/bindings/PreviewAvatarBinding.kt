/*
 * Shows the preview's avatar as one of two mutually exclusive looks: a square, zoomable photo when
 * a photo string exists and the shared view model says it is not deleted, or else a letter avatar
 * from the nickname in the state's color. Each branch sets the visibility of all three views, so
 * the result does not depend on the previous binding.
 */
package app.preview.bindings

import android.view.View
import java.util.Locale
import me.solvotix.android.databinding.FragmentYourSolvotixBinding
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewState
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixFragment

class PreviewAvatarBinding(
    private val state: EditSolvotixViewState,
    private val fragment: PreviewSolvotixFragment
) : (FragmentYourSolvotixBinding) -> Unit {
    override fun invoke(binding: FragmentYourSolvotixBinding) {

        val photoTxt = state.photo
        // Because of the explicit == false, a LiveData with no value yet (null) also leads to the
        // letter avatar, just like a deleted photo.
        if (photoTxt.isNotEmpty() &&
            (fragment.sharedViewModel.isDeletedPhotoLD.value == false)
        ) {
            binding.run {
                // Color 0 is fully transparent ARGB, which clears any background behind the photo.
                imageViewPhoto.setBackgroundColor(0)

                // Square photo: its height is the screen width
                val height = fragment.requireActivity().windowManager.defaultDisplay.width
                imageViewPhoto.layoutParams.height = height

                // zoomLayout gets the same height before loadPhoto is called.
                zoomLayout.imageHeight = height
                fragment.avatarProvider.loadPhoto(zoomLayout, photoTxt)
                zoomLayout.visibility = View.VISIBLE
                imageViewPhoto.visibility = View.VISIBLE
                avatarView.visibility = View.GONE
            }
        } else {
            binding.run {
                // take(1) on an empty nickname gives an empty letter; "anna" gives "A".
                avatarView.letter =
                    state.nickName
                        .take(1)
                        .uppercase(Locale.getDefault())

                avatarView.setCircleColor(state.colorId)
                zoomLayout.visibility = View.GONE
                imageViewPhoto.visibility = View.GONE
                avatarView.visibility = View.VISIBLE
            }
        }
    }
}
