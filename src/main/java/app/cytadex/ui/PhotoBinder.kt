/*
 * Binds the profile photo: a non-empty URL is loaded into the zoom layout, the photo is shown, and
 * a tap opens it. Otherwise, when the avatar model has no btAvatarHash, the image is cleared and
 * the fragment shows an empty avatar. With no URL but a hash present, the views are left as they
 * were.
 */
package app.cytadex.ui

import android.graphics.Color
import android.view.View
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.databinding.FragmentCytaDexBinding
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment

class PhotoBinder(
    private val photoUrl: String?,
    private val avatarProvider: AvatarProvider,
    private val avatarModel: ProfileAvatarModel,
    private val fragment: CytaDexFragment,
    private val profileModel: ProfileAvatarModel
) : (FragmentCytaDexBinding) -> Unit {

    override fun invoke(binding: FragmentCytaDexBinding) {
        if (!photoUrl.isNullOrEmpty()) {
            avatarProvider.loadPhoto(binding.zoomLayout, photoUrl)
            binding.imageViewPhoto.setBackgroundColor(Color.TRANSPARENT)
            binding.zoomLayout.visibility = View.VISIBLE
            binding.imageViewPhoto.visibility = View.VISIBLE
            // The tap opens the photo using profileModel, not avatarModel, with the URL as the
            // path.
            binding.zoomLayout.setOnImageClick(
                OpenPhotoAction(fragment, profileModel, photoUrl)
            )
            // Hiding the letter avatar and username leaves the photo alone on screen.
            binding.avatarView.visibility = View.GONE
            binding.username.visibility = View.GONE
        } else if (avatarModel.btAvatarHash.isNullOrEmpty()) {
            binding.zoomLayout.setImageBitmap(null)
            fragment.showEmptyAvatar(profileModel.nickname, profileModel.colorHex)
        }
    }
}
