/*
 * Fills the maps screen's bottom sheet with the details of one BlindHandshake when invoked with
 * the fragment's binding. It reopens a hidden sheet, then sets the avatar, headline, address, date
 * and description from the handshake and its optional profile. Last, it wires the start-chat text
 * and the avatar to click handlers. Missing profile data falls back to the username or to blank
 * strings.
 */
package app.maps

import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.data.database.entity.isBot
import me.solvotix.android.data.file.toAvatarModel
import me.solvotix.android.databinding.FragmentMapsBinding
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.presentation.maps.MapsFragment
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

internal class BlindHandshakeBinder(
    private val fragment: MapsFragment,
    private val handshake: BlindHandshake
) : (FragmentMapsBinding) -> Unit {

    override fun invoke(binding: FragmentMapsBinding): Unit = with(binding) {
        // Only a hidden sheet is moved to collapsed; an expanded or collapsed sheet keeps its
        // current state.
        if (fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        handshake.profile?.let { profile ->
            fragment.avatarProvider.loadProfileAvatar(this.imageViewAvatar, profile.toAvatarModel())
        } ?: fragment.avatarProvider.setAvatarColor(
            this.imageViewAvatar,
            ContextCompat.getColor(fragment.requireContext(), R.color.avatar_color_1),
            handshake.username
        )
        // Example: a fullName that is null or "" with username "fox" shows the app_nickname_format
        // string filled with "fox".
        textViewHeadline.text = if (handshake.profile?.fullName.isNullOrEmpty())
            fragment.getString(R.string.app_nickname_format, handshake.username)
        else handshake.profile?.fullName
        handshake.address?.let {
            textViewAddress.text = it
            textViewAddress.visible()
        } ?: textViewAddress.gone()
        textViewTime.text = DateUtils.formatDateTime(
            fragment.context,
            handshake.timestamp,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
        )
        fragment.setExpandableMessage(handshake.profile?.description ?: "")
        textViewStartChat.text = fragment.getString(R.string.profile_message_pattern, handshake.profile?.nickname ?: "")
        // A null profile makes the left side null, which is not equal to false, so the chat button
        // is hidden both when the profile is missing and when it is a bot.
        textViewStartChat.isVisible = handshake.profile?.let { isBot(it) } == false

        this.textViewStartChat.setOnClickListener {
            // The keyboard is hidden before the click is handed on.
            UIUtil.hideKeyboard(fragment.requireActivity())
            app.ui.link.ClickDispatcher(fragment, handshake).onClick(it)
        }
        this.imageViewAvatar.setOnClickListener(app.clicks.ClickDispatcher(handshake, fragment))
    }
}
