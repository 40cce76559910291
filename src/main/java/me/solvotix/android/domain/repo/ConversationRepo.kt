/*
 * Declares conversation storage that mixes LiveData streams with suspending one-shot calls:
 * create, delete, look up by id, nickname or nickname type, list ids, mute by nickname, and
 * get-or-create by nickname type.
 */
package me.solvotix.android.domain.repo

import androidx.lifecycle.LiveData
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationView
import me.solvotix.android.data.dto.GetOrCreateConversationResponse

interface ConversationRepo {

    fun getConversationViewListLive(): LiveData<List<ConversationView>>

    /**
     * The result is nullable, so callers must handle a null return.
     */
    suspend fun createConversation(conversation: Conversation): Conversation?

    suspend fun deleteConversation(conversation: Conversation)

    suspend fun getConversationIds(): List<Long>

    suspend fun getConversationIdsByNickname(nickname: String): List<Long>

    suspend fun getConversationByNicknameType(nicknameType: String): Conversation?

    suspend fun getConversationById(id: Long): Conversation?

    suspend fun getOrCreateConversationByNicknameType(nicknameType: String): GetOrCreateConversationResponse?

    suspend fun getConversationsByNickname(nickname: String): List<Conversation>

    /**
     * Muting is keyed by nickname, not by conversation id.
     */
    suspend fun muteConversation(nickname: String, mute: Boolean)

    fun getConversationByNicknameTypeLive(nicknameType: String): LiveData<Conversation?>
}
