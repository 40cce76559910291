/*
 * Binds one message to the listener's share handler as a no-argument function, usable as a click
 * callback.
 */
package me.solvotix.android.presentation.messaging.conversation.popup

import me.solvotix.android.domain.model.MessageWithLinksData

class ChatShareAction(private val listener: ChatPopupMenuManager.OnChatMenuItemClickListener,
                      private val message: MessageWithLinksData) : () -> Unit {

    override fun invoke() {
        listener.onShareClicked(message)
    }

}
