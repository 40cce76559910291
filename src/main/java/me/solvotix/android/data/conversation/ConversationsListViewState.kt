/*
 * Works out what the conversation list screen shows: the list whenever it has items, and the empty
 * state only once loading has finished with nothing loaded.
 */
package me.solvotix.android.data.conversation

import me.solvotix.android.data.dto.ConversationListItem

data class ConversationsListViewState(val list: List<ConversationListItem>,
                                      val fullyLoaded: Boolean) {
    val isChatListVisible: Boolean
        get() = list.isNotEmpty()

    val isEmptyVisible: Boolean
        get() = list.isEmpty() && fullyLoaded
}
