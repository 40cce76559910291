/*
 * Sets the XMPP icon flag on the select-conversation screen from a status handed in by the caller
 * rather than read from live data. The flag passed to turnXmppIconBtn is true when any selected
 * item is a note or the status is CONNECTED.
 */
package app.messaging.conversations

import me.solvotix.android.data.dto.ConversationStatus
import me.solvotix.android.databinding.FragmentSelectConversationBinding
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragment

class SelectConversationXmppIconUpdate(
    private val fragment: SelectConversationFragment,
    private val status: ConversationStatus?
) : (FragmentSelectConversationBinding) -> Unit {
    override fun invoke(fragmentBinding: FragmentSelectConversationBinding) {
        val selectedItems = fragment.adapter.getSelectedItems()
        fragment.turnXmppIconBtn(
            selectedItems.count { it.isNote } != 0
                    || status == ConversationStatus.CONNECTED
        )
    }
}
