/*
 * Asks the view model for older messages unless a scroll animation is running or no scroll helper
 * exists; in that case it only sets a pending flag.
 */
package app.conversation

import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import timber.log.Timber

class LoadMoreMessagesLambda(val manager: ConversationRecyclerManager) : () -> Unit {
    override fun invoke() {
        if (manager.scrollHelper?.isAnimationRunning() == false) {
            Timber.d("Load more messages")
            manager.viewModel.loadMessages(true)
        } else {
            Timber.d("Scroll animation running. Postpone loading more messages")
            manager.loadMorePending = true
        }
    }
}
