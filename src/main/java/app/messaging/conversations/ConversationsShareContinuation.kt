/*
 * Wraps the view model's share-id generation so it can be called from a coroutine.
 */
package app.messaging.conversations

import me.solvotix.android.presentation.messaging.conversationlist.ConversationsViewModel

class ConversationsShareContinuation(
    private val viewModel: ConversationsViewModel
) {
    /**
     * Passes null and returns whatever the view model call returns.
     */
    suspend fun invokeSuspend() = viewModel.generateListShareConversationsId(null)
}
