/*
 * Handles clicks on the conversation toolbar and related views by action code, calling methods on
 * the manager. The actions are forwarding the selection, opening the chat's popup menu, closing
 * the search bar, jumping to the unread or newest messages, and forwarding followed by leaving
 * action mode. All state lives in the manager and its view model.
 */
package app.conversation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import me.solvotix.android.R
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager

/**
 * Click listener shared by several conversation views; [action] selects which click is handled.
 */
class ConversationToolbarClickListener(val manager: ConversationRecyclerManager,
                                       val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                manager.forwardSelectedMessages()
            }
            1 -> {
                // The mute and block flags come from the latest view state and default to false
                // while no state has been published yet.
                manager.chatPopupContextMenuManager.showMenuPopup(manager.profile, view!!, manager, manager.viewModel.viewStateLD.value?.muted
                        ?: false, manager.viewModel.viewStateLD.value?.blocked
                        ?: false, manager.noteToSelf)
            }
            2 -> {
                // Close the search bar and clear the search results
                manager.fragment.view!!.findViewById<EditText>(R.id.editTextSearch).setText("")
                manager.fragment.view!!.findViewById<ConstraintLayout>(R.id.searchMessagesLayout).visibility = View.GONE
                manager.fragment.view!!.findViewById<TextView>(R.id.searchItemsCount).text = ""
                manager.viewModel.findMessages("")
            }
            3 -> {
                // Jump to the first unread message once, afterwards to the newest one
                val firstUnreadMessageId = manager.viewModel.firstUnreadMessageId
                // scrollLocked makes the jump to the first unread message a one-time step, and a
                // null or zero id also falls back to scrolling to the bottom.
                if (!manager.scrollLocked && firstUnreadMessageId != null && firstUnreadMessageId != 0L) {
                    manager.scrollLocked = true
                    manager.scrollToMessage(firstUnreadMessageId, select = false)
                } else {
                    manager.fastSmoothScrollToMessage(0, bottom = true)
                }
            }
            else -> {
                manager.forwardSelectedMessages()
                manager.exitActionMode()
            }
        }
    }
}
