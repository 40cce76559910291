/*
 * Adapts a no-argument callback so that invoking it forwards the click to the adapter's message
 * interaction listener.
 */
package app.conversation

import me.solvotix.android.presentation.messaging.conversation.MessagesAdapter

class SolvotixChangedClickFunction(private val receiver: MessagesAdapter) : Function0<Unit> {
    override fun invoke() {
        receiver.messageInteractionListener.onSolvotixChangedClick()
    }
}
