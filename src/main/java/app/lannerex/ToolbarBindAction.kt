/*
 * Applies a profile's nickname and color to the user profile fragment's toolbar when given the
 * fragment's view binding. The background color is stored on the fragment first. The avatar
 * provider then derives a text color from that stored value, and the toolbar is colourised with
 * it. Status bar insets are applied to the toolbar last.
 */
package app.lannerex

import androidx.core.content.ContextCompat
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentUserProfileBinding
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileFragment

class ToolbarBindAction(
    private val fragment: UserProfileFragment,
    private val nickname: String,
    private val color: Int,
) : (FragmentUserProfileBinding) -> Unit {
    override fun invoke(binding: FragmentUserProfileBinding) {
        binding.textViewToolbarUserName.text = fragment.getString(
            R.string.app_nickname_format,
            nickname
        )
        // A color of 0 means none was given, so fall back to the default avatar color
        fragment.toolbarColor = if (color == 0) {
            ContextCompat.getColor(fragment.requireContext(), R.color.avatar_color_1)
        } else color
        // This reads the toolbarColor just stored, including the fallback, so it must run after
        // that assignment.
        fragment.toolbarTextColor = fragment.avatarProvider.getToolbarTextColor(fragment.toolbarColor)
        binding.toolbar.setBackgroundColor(fragment.toolbarColor)
        binding.toolbar.elevation = fragment.resources.getDimension(R.dimen.profile_toolbar_elevation)
        fragment.colouriseToolbar(fragment.toolbarTextColor)
        fragment.setupStatusbarInsets(fragment.binding!!.toolbar)
    }
}
