package posting

import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager

/**
 * Posted after new rows were inserted at the newest end: scrolls the chat to its newest message.
 */
class InclusiveFlag(private val manager: ConversationRecyclerManager) : Runnable {
    override fun run() {
        manager.fastSmoothScrollToMessage(0, bottom = true)
    }
}
