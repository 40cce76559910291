/*
 * Zero-argument callback that asks the fragment's view model to load messages and always returns
 * true.
 */
package app.bot

import me.solvotix.android.presentation.messaging.bots.BotConversationFragment

internal class BotLoadMessagesAction(
    private val fragment: BotConversationFragment
) : () -> Boolean {

    override fun invoke(): Boolean {
        fragment.viewModel.loadMessages()
        return true
    }

}
