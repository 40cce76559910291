/*
 * Binds a letter avatar in place of a photo: it clears and hides the photo view, sets the avatar's
 * uppercase initial and circle colour, then shows the avatar.
 */
package app.cytadex.ui

import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentCytaDexBinding
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment

class AvatarBinder(
    private val name: String,
    private val colour: Int,
    private val fragment: CytaDexFragment
) : (FragmentCytaDexBinding) -> Unit {

    override fun invoke(binding: FragmentCytaDexBinding) {
        binding.imageViewPhoto.setImageResource(0)
        // An empty name gives an empty letter.
        binding.avatarView.letter = name.take(1).uppercase(Locale.getDefault())
        // A colour of 0 falls back to the avatar_color_1 resource.
        binding.avatarView.setCircleColor(
            if (colour == 0)
                ContextCompat.getColor(fragment.requireContext(), R.color.avatar_color_1)
            else
                colour)
        binding.imageViewPhoto.visibility = View.GONE
        binding.avatarView.visibility = View.VISIBLE
    }
}
