/*
 * Builds a mention string by prefixing the conversation's nickname with "@".
 */
package app.messaging.conversations

import me.solvotix.android.data.database.entity.Conversation

object ConversationMentionMapper : (Conversation) -> String {

    override fun invoke(conversation: Conversation): String =
        "@" + conversation.nickname
}
