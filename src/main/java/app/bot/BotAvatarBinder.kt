/*
 * Binds the bot conversation's toolbar avatar, loading the optional avatar model through the
 * fragment's avatar provider.
 */
package app.bot

import app.click.DispatchingClickListener
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.databinding.FragmentBotConversationBinding
import me.solvotix.android.presentation.messaging.bots.BotConversationFragment

class BotAvatarBinder(
    private val avatarModel: ProfileAvatarModel?,
    private val fragment: BotConversationFragment,
) : (FragmentBotConversationBinding) -> Unit {

    override fun invoke(binding: FragmentBotConversationBinding) {
        avatarModel?.let {
            fragment.avatarProvider.loadProfileAvatar(binding.avatarViewToolbar, it)
        }
        // The listener is set even when there is no model, so the avatar stays clickable and
        // routes to the fragment.
        binding.avatarViewToolbar.setOnClickListener(DispatchingClickListener(fragment))
    }

}
