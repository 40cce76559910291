/*
 * Binds the profile header: it sets the formatted username, sets the photo height to the display
 * width when the profile has no headline, message or link, and wires the back and map buttons to
 * click listeners for the fragment.
 */
package app.cytadex.ui

import app.click.DispatchingClickListener as MapClickListener
import app.ui.listeners.DispatchingClickListener as BackClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.setVisible
import me.solvotix.android.databinding.FragmentCytaDexBinding
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewState

class ProfileHeaderBinder(
    private val fragment: CytaDexFragment,
    private val state: UserProfileViewState
) : (FragmentCytaDexBinding) -> Unit {

    override fun invoke(binding: FragmentCytaDexBinding) {
        binding.username.text =
            fragment.getString(R.string.app_nickname_format, state.nickname)
        if (state.headline.isEmpty() &&
            state.message.isEmpty() &&
            state.link.isEmpty()
        ) {
            // The display width becomes the height of both the image view and the zoom layout's
            // image; requestLayout applies the changed layout params.
            val imageSize = fragment.requireActivity().windowManager.defaultDisplay.width
            binding.imageViewPhoto.layoutParams.height = imageSize
            binding.zoomLayout.setImageHeight(imageSize)
            binding.imageViewPhoto.requestLayout()
            // The username shows only when all three texts are empty and is hidden otherwise.
            binding.username.setVisible(true)
        } else {
            binding.username.setVisible(false)
        }

        binding.buttonBack.setOnClickListener(BackClickListener(fragment))

        binding.imageViewMap.setOnClickListener(MapClickListener(fragment))
    }
}
