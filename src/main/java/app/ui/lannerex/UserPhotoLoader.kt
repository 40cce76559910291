/*
 * Fills the user photo screen from the fragment's arguments by setting the toolbar title from the
 * nickname and loading the photo into the image view through the fragment's avatar provider.
 */
package app.ui.lannerex

import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentUserPhotoBinding
import me.solvotix.android.presentation.lannerex.UserPhotoFragment

class UserPhotoLoader(
    private val fragment: UserPhotoFragment,
) : (FragmentUserPhotoBinding) -> Unit {

    override operator fun invoke(binding: FragmentUserPhotoBinding) {
        // Without arguments nothing is set. A missing key yields an empty string, so the title and
        // photo load still run with empty values.
        val arguments = fragment.arguments ?: return
        val userNickname = arguments.getString("userNickname", "")
        val userPhoto = arguments.getString("userPhoto", "")
        binding.toolbar.title =
            fragment.getString(R.string.app_nickname_format, userNickname)
        fragment.avatarProvider.loadPhoto(binding.imageViewPhoto, userPhoto)
    }
}
