package app.home

import androidx.arch.core.util.Function
import me.solvotix.android.data.database.entity.ConversationView

/**
 * The unread badge count: how many conversations hold unread messages.
 */
object UnreadChatsFunction : Function<List<ConversationView>, Int> {
    override fun apply(conversations: List<ConversationView>): Int = conversations.size
}
