/*
 * Wraps a single suspend call asking the view model to find the given message in history.
 */
package app.conversation

import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager

class SearchInHistoryCoroutine(val manager: ConversationRecyclerManager, val messageId: Long) {
    suspend operator fun invoke() {
        manager.viewModel.searchMessageInHistory(messageId)
    }
}
