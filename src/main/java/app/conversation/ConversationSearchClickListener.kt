/*
 * Routes taps in the search bar and the selection toolbar by action code: 0 steps the message
 * search back to the previous match, 1 starts a reply to the selected messages, and any other code
 * asks for confirmation before deleting the current selection.
 */
package app.conversation

import android.view.View
import me.solvotix.android.R
import me.solvotix.android.presentation.messaging.MessagingDeleteDialog
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.messaging.conversation.MessageListItem

class ConversationSearchClickListener(val manager: ConversationRecyclerManager,
                                      val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                manager.viewModel.onSearchPreviousMessage()
            }
            1 -> {
                manager.replyToSelected()
            }
            else -> {
                // Ask for confirmation before deleting the selected messages
                val list: List<MessageListItem> = manager.adapter?.selectedItems ?: mutableListOf()
                MessagingDeleteDialog().showDialog(
                        manager.fragment.requireContext(),
                        manager.fragment.resources.getQuantityString(R.plurals.plurals_dialog_delete_message_title,
                                list.size, list.size),
                        manager.fragment.resources.getQuantityString(R.plurals.plurals_dialog_delete_message,
                                list.size, list.size),
                        clickPositive = {
                            manager.deleteItems()
                            manager.exitActionMode()
                        },
                        clickNegative = {
                        })
            }
        }
    }
}
