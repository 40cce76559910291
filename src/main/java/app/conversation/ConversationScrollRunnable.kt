package app.conversation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.R
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager

/**
 * The meaning of visible depends on action: a visibility check for action 0, and empty-state shown
 * for the rest.
 */
class ConversationScrollRunnable(val manager: ConversationRecyclerManager,
                                 val visible: Boolean,
                                 val action: Int) : Runnable {
    override fun run() {
        // Both kinds come late: action 0 as the adapter's callback once a list diff ends, the rest
        // posted on the list. By then the chat's view may be destroyed (e.g. "Forward" opened the
        // chat picker), and there is nothing left to show or scroll.
        val view = manager.fragment.view ?: return
        when (action) {
            0 -> {
                manager.updateEmptyState()
                // -1 means no pending target, so it scrolls to the newest message. Otherwise it
                // scrolls only when visible, and highlights unless in search mode.
                if (manager.viewModel.pendingScrollMessageId == -1L) {
                    manager.fastSmoothScrollToMessage(0, bottom = true)
                } else {
                    if (visible) {
                        manager.scrollToMessage(manager.viewModel.pendingScrollMessageId, !manager.searchMode)
                    }
                }
            }
            else -> {
                // Show either the empty placeholder or the message list
                view.findViewById<TextView>(R.id.emptyMessages)?.visibility = if (visible) View.VISIBLE else View.GONE
                // INVISIBLE hides the list without dropping it from layout.
                view.findViewById<RecyclerView>(R.id.messagesList)?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
