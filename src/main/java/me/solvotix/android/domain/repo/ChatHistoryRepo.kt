/*
 * Declares chat history storage keyed by nickname: read it, replace it, update or append single
 * messages, remove one nickname's history, or clear everything.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.domain.model.MessageWithLinksData

interface ChatHistoryRepo {

    fun clear()

    fun getChatHistory(nickname: String): List<MessageWithLinksData>

    fun updateChatHistory(nickname: String, messages: List<MessageWithLinksData>)

    fun updateChatMessage(nickname: String, message: MessageWithLinksData)

    fun removeChatHistory(nickname: String)

    fun putInChatHistory(nickname: String, message: MessageWithLinksData)
}
