/*
 * Sets the toolbar avatar when applied to a binding. Note conversations get a fixed drawable.
 * Other conversations load the given profile avatar through the fragment's avatarProvider, and a
 * null avatar leaves the view untouched.
 */
package app.conversation

import me.solvotix.android.R
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.databinding.FragmentConversationGlobalBinding
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment

class ToolbarAvatarBinder(
    private val fragment: ConversationFragment,
    private val profileAvatar: ProfileAvatarModel?
) : (FragmentConversationGlobalBinding) -> Unit {
    override operator fun invoke(binding: FragmentConversationGlobalBinding) {
        with(binding) {
            if (fragment.isNote) {
                this.avatarViewToolbar.setPhoto(R.drawable.ic_note_conversation)
            } else {
                profileAvatar?.let {
                    fragment.avatarProvider.loadProfileAvatar(this.avatarViewToolbar, it)
                }
            }
        }

    }
}
