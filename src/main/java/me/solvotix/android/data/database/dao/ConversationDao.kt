/*
 * Gives Room access to conversations looked up by nickname. getOrCreateConversationByNicknameType
 * and insertConversation wrap the raw insert in transactions that look for an existing row, either
 * before inserting or after a constraint failure, so callers get a conversation or id back instead
 * of an exception. Reads are either suspend lookups or LiveData streams that Room re-queries when
 * the underlying tables change.
 */
package me.solvotix.android.data.database.dao

import android.database.sqlite.SQLiteConstraintException

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationView
import me.solvotix.android.data.dto.GetOrCreateConversationResponse

import timber.log.Timber

@Dao
abstract class ConversationDao {
    /**
     * Returns the stored row with created false; otherwise inserts one and returns a copy carrying
     * the new id with created true. Running in one transaction keeps the lookup and the insert
     * together.
     */
    @Transaction
    open suspend fun getOrCreateConversationByNicknameType(
        nickname: String
    ): GetOrCreateConversationResponse? {
        val existing = getConversationByNicknameType(nickname)
        if (existing != null) {
            return GetOrCreateConversationResponse(existing, false)
        }
        val newConversation = Conversation(nickname = nickname)
        val id = insertConversationProtected(newConversation)
        // An insert result of -1 gives null instead of a response.
        return if (id != -1L) {
            GetOrCreateConversationResponse(newConversation.copy(id = id), true)
        } else {
            null
        }
    }

    /**
     * Returns the new id. If the insert throws SQLiteConstraintException, it returns the id of the
     * row already stored under this nickname, or -1 if none is found.
     */
    @Transaction
    open suspend fun insertConversation(conversation: Conversation): Long {
        return try {
            insertConversationProtected(conversation)
        } catch (ce: SQLiteConstraintException) {
            // Fall back to the id of the conversation already stored for this nickname
            Timber.i(ce)
            val existingConversation = getConversationByNicknameType(conversation.nickname)
            existingConversation?.id ?: -1L
        }
    }

    @Insert
    abstract suspend fun insertConversationProtected(conversation: Conversation): Long

    /**
     * Orders by newest message date first, and by id when dates tie, so the order stays stable.
     */
    @Query("SELECT * FROM conversation_view ORDER BY message_date DESC, id DESC")
    abstract fun getConversationViewListLive(): LiveData<List<ConversationView>>

    @Delete
    abstract suspend fun deleteConversation(conversation: Conversation)

    /**
     * Changes every conversation row with this nickname.
     */
    @Query("UPDATE conversation SET muted = :muted WHERE nickname = :nickname")
    abstract suspend fun muteConversation(nickname: String, muted: Boolean)

    @Query("SELECT * FROM conversation WHERE id = :id")
    abstract suspend fun getConversationById(id: Long): Conversation?

    @Query("SELECT * FROM conversation WHERE nickname = :nickname")
    abstract suspend fun getConversationsByNickname(nickname: String): List<Conversation>

    /**
     * When several rows match, Room returns the first one; when none match, it returns null.
     */
    @Query("SELECT * FROM conversation WHERE nickname = :nickname")
    abstract suspend fun getConversationByNicknameType(nickname: String): Conversation?

    @Query("SELECT id FROM conversation WHERE nickname = :nickname")
    abstract suspend fun getConversationIdsByNickname(nickname: String): List<Long>

    /**
     * Emits null while no row with this nickname exists, and emits again when the table changes.
     */
    @Query("SELECT * FROM conversation WHERE nickname = :nickname")
    abstract fun getConversationByNicknameTypeLive(nickname: String): LiveData<Conversation?>

    @Query("SELECT id from conversation")
    abstract suspend fun getConversationIds(): List<Long>
}
