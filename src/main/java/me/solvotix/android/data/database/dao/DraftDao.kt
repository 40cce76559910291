/*
 * Reads drafts by conversation id or by nickname. Saving uses REPLACE, so inserting a draft whose
 * key already exists overwrites the old row instead of failing.
 */
package me.solvotix.android.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import me.solvotix.android.data.database.entity.Draft

@Dao
abstract class DraftDao {
    @Query("SELECT * FROM draft WHERE conversation_id = :conversationId")
    abstract suspend fun getDraft(conversationId: Long): Draft?

    @Query("SELECT * FROM draft WHERE nickname = :nickname")
    abstract suspend fun getDraft(nickname: String): Draft?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDraft(draft: Draft)

    @Delete
    abstract suspend fun deleteDraft(draft: Draft)

    /**
     * Deletes by conversation id without needing a loaded Draft, unlike the entity overload, which
     * matches by primary key.
     */
    @Query("DELETE FROM draft WHERE conversation_id = :conversationId")
    abstract suspend fun deleteDraft(conversationId: Long)
}
