/*
 * Keeps chat message lists in memory, keyed by nickname. updateChatHistory stores a whole list.
 * putInChatHistory and updateChatMessage change that stored list, matching messages by message.id.
 */
package me.solvotix.android.data.memory

import me.solvotix.android.domain.model.MessageWithLinksData

class ChatHistoryMemoryStorage {

    private val chatHistories = hashMapOf<String, List<MessageWithLinksData>>()

    fun clear() {
        chatHistories.clear()
    }

    fun getChatHistory(nickname: String) = chatHistories[nickname] ?: emptyList()

    /**
     * Prepends only when a history already exists and holds no message with the same id, so the
     * newest entry ends up at index 0; a missing or empty history is left unchanged. The cast
     * needs the stored list to be a MutableList at runtime.
     */
    fun putInChatHistory(nickname: String, message: MessageWithLinksData) {
        val chatHistory = getChatHistory(nickname)
        if (chatHistory.isNotEmpty() && chatHistory.none { it.message.id == message.message.id }) {
            // The stored list is modified in place
            (chatHistory as MutableList<MessageWithLinksData>).add(0, message)
            chatHistories[nickname] = chatHistory
        }
    }

    fun removeChatHistory(nickname: String) {
        if (chatHistories.containsKey(nickname)) {
            chatHistories.remove(nickname)
        }
    }

    fun updateChatHistory(nickname: String, chatHistory: List<MessageWithLinksData>) {
        chatHistories[nickname] = chatHistory
    }

    fun updateChatMessage(nickname: String, message: MessageWithLinksData) {
        val chatHistory = getChatHistory(nickname)
        // indexOfFirst gives -1 when no id matches, and then nothing changes; this method replaces
        // messages but never adds new ones.
        val index = chatHistory.indexOfFirst { it.message.id == message.message.id }
        if (index != -1 && chatHistory.isNotEmpty()) {
            // The stored list is modified in place
            (chatHistory as MutableList<MessageWithLinksData>)[index] = message
            chatHistories[nickname] = chatHistory
        }
    }
}
