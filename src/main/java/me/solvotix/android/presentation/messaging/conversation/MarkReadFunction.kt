/*
 * Wraps markConversationMessagesAsRead as an (Int) -> Unit function and passes the offset through
 * unchanged.
 */
package me.solvotix.android.presentation.messaging.conversation

class MarkReadFunction(private val viewModel: ConversationViewModel) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        viewModel.markConversationMessagesAsRead(offset)
    }
}
