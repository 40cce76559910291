/*
 * Wraps the share-text fragment's click handler as a function value, so each tapped conversation
 * row goes back to that fragment.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import me.solvotix.android.data.dto.ConversationListItem

class ShareTextConversationClickFunction(private val fragment: ShareTextConversationFragment) :
    (ConversationListItem) -> Unit {

    override fun invoke(item: ConversationListItem) {
        fragment.onConversationClicked(item)
    }

}
