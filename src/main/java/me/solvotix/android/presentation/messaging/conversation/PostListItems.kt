/*
 * Publishes a built list by setting messageListItems through a MutableLiveData cast. LiveData's
 * setValue must run on the main thread, so BuildList calls this inside uiContext.
 */
package me.solvotix.android.presentation.messaging.conversation

import androidx.lifecycle.MutableLiveData
import java.util.LinkedList

class PostListItems(private val model: ConversationViewModel, private val list: LinkedList<MessageListItem>) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (model.messageListItems as MutableLiveData<List<MessageListItem>>).value = list
    }
}
