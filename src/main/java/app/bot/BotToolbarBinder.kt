/*
 * Fills in a bot conversation's toolbar: it applies the status bar insets, sets the name and
 * status texts from the nickname and format argument, and sends back button clicks to the
 * fragment.
 */
package app.bot

import app.ui.listeners.DispatchingClickListener
import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentBotConversationBinding
import me.solvotix.android.presentation.messaging.bots.BotConversationFragment

internal class BotToolbarBinder(
    private val fragment: BotConversationFragment,
    private val nickname: String,
    private val nicknameFormat: String,
) : (FragmentBotConversationBinding) -> Unit {

    override fun invoke(binding: FragmentBotConversationBinding) {
        val toolbar = binding.toolbar
        fragment.setupStatusbarInsets(toolbar)
        // With an empty nickname, the formatted text moves up to the name line and the status line
        // is cleared.
        if (nickname.isNotEmpty()) {
            binding.textViewToolbarUserName.text = nickname
            binding.textViewToolbarStatus.text =
                fragment.getString(R.string.app_nickname_format, nicknameFormat)
        } else {
            binding.textViewToolbarUserName.text =
                fragment.getString(R.string.app_nickname_format, nicknameFormat)
            binding.textViewToolbarStatus.setText("")
        }
        binding.buttonBack.setOnClickListener(DispatchingClickListener(fragment))
    }

}
