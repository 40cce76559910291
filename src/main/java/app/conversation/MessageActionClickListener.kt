/*
 * Runs one message action, fixed by actionId, through the shared ConversationRecyclerManager: its
 * adapter selection, its viewModel, and its profile and share helpers.
 */
package app.conversation

import android.view.View
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.messaging.conversation.MessageListItem

/**
 * Click handler of the message actions: 0 resends the selected messages, 1 hides the reply view,
 * 2 opens the profile, any other value shares the text of the selected messages.
 */
class MessageActionClickListener(
    private val recyclerManager: ConversationRecyclerManager,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(recyclerManager) {
            when (actionId) {
                0 -> {
                    // Only BaseMessageItem entries are resent and other items are skipped; a null
                    // adapter or list resends nothing.
                    adapter?.selectedMessageWithLinksData?.forEach { messageItem ->
                        when (messageItem) {
                            is MessageListItem.BaseMessageItem -> viewModel.resendMessage(messageItem.message)
                            else -> {}
                        }
                    }
                    // Action mode ends after this loop even when nothing was resent.
                    exitActionMode()
                }
                1 -> {
                    viewModel.hideReplyView()
                }
                2 -> {
                    onOpenProfileClicked()
                }
                else -> {
                    // Unlike the resend branch, this cast needs every selected item to be a
                    // BaseMessageItem. Null texts become empty lines.
                    val text = adapter?.selectedItems?.joinToString(separator = "\n") {
                        (it as MessageListItem.BaseMessageItem).message.message.text.orEmpty()
                    }
                    // Nothing is shared when the adapter or selection is null, but action mode
                    // still ends afterwards.
                    if (text != null) {
                        shareText(text)
                    }
                    exitActionMode()
                }
            }
        }
    }
}
