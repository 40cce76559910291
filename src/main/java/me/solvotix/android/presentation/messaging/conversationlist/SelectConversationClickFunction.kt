/*
 * Wraps the select-conversation fragment's click handler as a function value, so the fragment
 * receives each tapped conversation row.
 */
package me.solvotix.android.presentation.messaging.conversationlist

import me.solvotix.android.data.dto.ConversationListItem

class SelectConversationClickFunction(private val fragment: SelectConversationFragment) :
    (ConversationListItem) -> Unit {

    override fun invoke(item: ConversationListItem) {
        fragment.onConversationClicked(item)
    }

}
