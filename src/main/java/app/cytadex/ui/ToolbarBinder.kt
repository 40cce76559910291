/*
 * Styles the toolbar: it sets the formatted nickname and stores on the fragment the toolbar colour
 * (avatar_color_1 when the colour is 0) and a text colour derived from it. It then applies the
 * background, elevation, text colouring and status bar insets.
 */
package app.cytadex.ui

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentCytaDexBinding
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragment

class ToolbarBinder(
    private val fragment: CytaDexFragment,
    private val nickname: String,
    private val colour: Int
) : (FragmentCytaDexBinding) -> Unit {

    override fun invoke(binding: FragmentCytaDexBinding) {
        binding.textViewToolbarUserName.text =
            fragment.getString(R.string.app_nickname_format, nickname)
        fragment.toolbarColor =
            if (colour == 0)
                ContextCompat.getColor(fragment.requireContext(), R.color.avatar_color_1)
            else
                colour
        // The text colour is computed after toolbarColor is assigned, so it uses the resolved
        // fallback rather than a raw 0.
        fragment.toolbarTextColor =
            fragment.avatarProvider.getToolbarTextColor(fragment.toolbarColor)
        binding.toolbar.setBackgroundColor(fragment.toolbarColor)
        binding.toolbar.elevation =
            fragment.resources.getDimension(R.dimen.profile_toolbar_elevation)

        fragment.colouriseToolbar(fragment.toolbarTextColor)

        fragment.setupStatusbarInsets(binding.toolbar)
    }
}
