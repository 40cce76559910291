/*
 * Updates the XMPP button using a status passed in at construction, not one read from the view
 * model. The button is turned on when any selected conversation is a note or the status is
 * CONNECTED; null counts as disconnected.
 */
package app.messaging.conversations

import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragment

class XmppButtonUpdater(
    private val fragment: ShareTextConversationFragment,
    private val status: ConversationStatus?
) : (FragmentSelectConversationBinding) -> Unit {

    override fun invoke(binding: FragmentSelectConversationBinding) {
        val adapter = fragment.adapter
        val selectedUsers = adapter.getSelectedItems()
        val notesCount = selectedUsers.count { it.isNote }
        fragment.turnXmppIconBtn(notesCount != 0 || status == ConversationStatus.CONNECTED)
    }
}
