/*
 * Maps a conversation to its nickname prefixed with "@", so nickname "x" yields "@x".
 */
package app.messaging.conversations

import me.solvotix.android.data.database.entity.Conversation

object ConversationNicknameMapper :
    (Conversation) -> String {
    override fun invoke(item: Conversation) = "@${item.nickname}"
}
