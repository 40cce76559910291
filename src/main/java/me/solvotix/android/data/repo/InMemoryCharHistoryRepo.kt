/*
 * Implements ChatHistoryRepo by passing every call straight to a ChatHistoryMemoryStorage, keyed
 * by nickname, so all chat state lives in that storage and this class adds only debug logging.
 * Adding one message, replacing a whole history and updating a message are logged with Timber
 * before being delegated. Reads, removal and clear are delegated without logging.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.data.memory.ChatHistoryMemoryStorage
import me.solvotix.android.domain.model.MessageWithLinksData
import me.solvotix.android.domain.repo.ChatHistoryRepo
import timber.log.Timber

class InMemoryCharHistoryRepo(private val chatHistoryMemoryStorage: ChatHistoryMemoryStorage) : ChatHistoryRepo {

    override fun getChatHistory(nickname: String) = chatHistoryMemoryStorage.getChatHistory(nickname)

    override fun putInChatHistory(nickname: String, message: MessageWithLinksData) {
        Timber.d("put message in chat history cache, nickname: $nickname; message: $message")
        chatHistoryMemoryStorage.putInChatHistory(nickname, message)
    }

    override fun updateChatHistory(nickname: String, chatHistory: List<MessageWithLinksData>) {
        Timber.d("put chat history in cache, nickname: $nickname; message count: ${chatHistory.size}")
        chatHistoryMemoryStorage.updateChatHistory(nickname, chatHistory)
    }

    override fun updateChatMessage(nickname: String, message: MessageWithLinksData) {
        // Only the read flag and delivered status of the nested message are logged here, unlike
        // putInChatHistory, which logs the whole message.
        Timber.d("update message in chat history cache, nickname: $nickname; message: ${message.message.read}  ${message.message.deliveredStatus}")
        chatHistoryMemoryStorage.updateChatMessage(nickname, message)
    }

    override fun removeChatHistory(nickname: String) {
        chatHistoryMemoryStorage.removeChatHistory(nickname)
    }

    override fun clear() {
        chatHistoryMemoryStorage.clear()
    }

}
