/*
 * Stores versioned profile rows in Room, where one nickname can have several rows told apart by
 * `version` and most reads keep only the highest version. LiveData queries re-emit when the table
 * changes, while suspend queries return a single snapshot. `insert` wraps the generated
 * `insertProtected` so that constraint failures become -1. `updateTimestampReturnId` writes a
 * timestamp and then reads the same revision back in one transaction to get its id.
 */
package me.solvotix.android.data.database.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import me.solvotix.android.data.database.entity.ProxProfile
import timber.log.Timber

@Dao
abstract class ProfileDao {

    /**
     * Returns the newest revision of the nickname, or null when it has no rows.
     */
    @Query("SELECT * FROM profile WHERE nickname = :nickname ORDER BY version DESC LIMIT 1")
    abstract fun getProfileByNicknameLive(nickname: String): LiveData<ProxProfile?>

    @Query("SELECT * FROM profile WHERE nickname = :nickname ORDER BY version DESC LIMIT 1")
    abstract suspend fun getProfileByNickname(nickname: String): ProxProfile?

    @Query("SELECT * FROM profile WHERE id = :id")
    abstract fun profileLive(id: Long): LiveData<ProxProfile?>

    @Query("SELECT * FROM profile WHERE id = :id")
    abstract suspend fun getProfile(id: Long): ProxProfile?

    @Query("SELECT * FROM profile")
    abstract fun all(): LiveData<List<ProxProfile>>

    /**
     * In SQLite, the bare columns next to max() come from the row holding the maximum. So rows
     * alice v1, alice v3 and bob v2 give alice v3 then bob v2, and the caller's own nickname is
     * left out.
     */
    @Query(
        "SELECT *, max(version) FROM " +
            "(SELECT * FROM profile WHERE nickname != :myNickName ORDER BY id DESC) " +
            "GROUP BY nickname ORDER BY version DESC",
    )
    abstract suspend fun getAllLastProfiles(myNickName: String): List<ProxProfile>

    /**
     * Returns every revision, not just the newest, in insertion-id order.
     */
    @Query("SELECT * FROM profile WHERE nickname != :myNickName ORDER BY id")
    abstract suspend fun getAllProfiles(myNickName: String): List<ProxProfile>

    /**
     * Uses the same max(version) rule, so it gives one row per nickname, and nicknames with no
     * rows are simply absent.
     */
    @Query("SELECT *, max(version) FROM profile WHERE nickname in (:nicknames) group by nickname")
    abstract suspend fun getProfilesByNicknames(nicknames: Set<String>): List<ProxProfile>

    @Query("SELECT *, max(version) FROM profile WHERE nickname in (:nicknames) group by nickname")
    abstract fun getProfilesByNicknamesLive(nicknames: Set<String>): LiveData<List<ProxProfile>>

    @Insert
    abstract suspend fun insertProtected(item: ProxProfile): Long

    @Update
    abstract suspend fun update(item: ProxProfile): Int

    /**
     * Fills the URI only where it is still null and the stored hash matches, on every revision of
     * the nickname. It returns 0 if none qualify.
     */
    @Query("UPDATE profile SET bt_avatar_uri = :btAvatarUri WHERE nickname = :nickname AND bt_avatar_uri is null AND bt_avatar_hash = :btAvatarHash")
    abstract suspend fun updateAvatar(nickname: String, btAvatarUri: String, btAvatarHash: String): Int

    @Query("UPDATE profile SET full_avatar_uri = :fullAvatarUri WHERE nickname = :nickname AND full_avatar_uri is null")
    abstract suspend fun updateFullAvatar(nickname: String, fullAvatarUri: String): Int

    /** Inserts the profile; returns -1 when a constraint is violated. */
    @Transaction
    open suspend fun insert(profile: ProxProfile): Long {
        return try {
            // `@Insert` aborts by default, so a uniqueness or other constraint violation throws
            // here.
            insertProtected(profile)
        } catch (e: SQLiteConstraintException) {
            Timber.i(e)
            -1
        }
    }

    @Query("SELECT * FROM profile WHERE nickname = :nickname AND version = :version")
    abstract suspend fun getProfileRevisionByNickname(nickname: String, version: Long): ProxProfile?

    @Query("SELECT * FROM profile WHERE nickname = :nickname AND version < :currentVersion ORDER BY version DESC LIMIT 1")
    abstract suspend fun getPreviousProfile(nickname: String, currentVersion: Long): ProxProfile?

    @Query("UPDATE profile SET blocked = :blocked WHERE nickname = :nickname")
    abstract suspend fun updateBlocked(nickname: String, blocked: Boolean): Int

    @Query("UPDATE profile SET last_profile_update = :timestamp WHERE nickname = :nickname AND version = :version")
    abstract suspend fun updateTimestamp(nickname: String, version: Long, timestamp: Long): Int

    /** Updates the timestamp of a revision and returns its id, or -1 when nothing was updated. */
    @Transaction
    open suspend fun updateTimestampReturnId(nickname: String, version: Long, timestamp: Long): Long {
        // Returns the count of rows changed, which is 0 when no revision has that nickname and
        // version.
        val count = updateTimestamp(nickname, version, timestamp)
        if (count > 0) {
            val entity = getProfileRevisionByNickname(nickname, version)
            // The row was just updated inside this transaction, so -1 here only comes from a null
            // read.
            return entity?.id ?: -1
        }

        return -1
    }

}
