/*
 * Handles taps on message action buttons by action code: 0 resends every selected message item and
 * leaves action mode, 1 replies to the selection, and any other code opens the profile.
 */
package app.conversation

import android.view.View
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.messaging.conversation.MessageListItem

class MessageActionClickListener2(val manager: ConversationRecyclerManager,
                                  val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                manager.adapter?.selectedMessageWithLinksData?.forEach { item ->
                    if (item is MessageListItem.BaseMessageItem) {
                        manager.viewModel.resendMessage(item.message)
                    }
                }
                manager.exitActionMode()
            }
            1 -> {
                manager.replyToSelected()
            }
            else -> {
                manager.onOpenProfileClicked()
            }
        }
    }
}
