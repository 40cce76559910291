/*
 * Routes a tap in the conversation's input area by the action code given at construction: 0 moves
 * the message search to the next match, 1 sends the typed text over Bluetooth and empties the
 * field, and any other code reports a tap on the blocked state to the view model.
 */
package app.conversation

import android.view.View
import br.com.evdalor.emojilibrary.view.EmojiEditText
import me.solvotix.android.R
import me.solvotix.android.base.util.notBlankOrNull
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager

class ConversationInputClickListener(val manager: ConversationRecyclerManager,
                                     val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                manager.viewModel.onSearchNextMessage()
            }
            1 -> {
                // Send the typed text, if any, and clear the input field
                val text = manager.fragment.view!!.findViewById<EmojiEditText>(R.id.messageInput).text?.toString().notBlankOrNull()
                // When no text was read, the field is left untouched and nothing is sent.
                if (text != null) {
                    manager.fragment.view!!.findViewById<EmojiEditText>(R.id.messageInput).setText(null)
                    manager.viewModel.sendNewMessage(text, ConversationType.BLUETOOTH)
                }
            }
            else -> {
                manager.viewModel.onBlockedClicked()
            }
        }
    }
}
