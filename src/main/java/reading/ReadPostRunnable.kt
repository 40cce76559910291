package reading

import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager

/**
 * Posted when the row at position became visible: marks the messages up to it as read.
 */
class ReadPostRunnable(private val manager: ConversationRecyclerManager, private val position: Int) : Runnable {
    override fun run() {
        manager.viewModel.markMessagesAsRead(position)
    }
}
