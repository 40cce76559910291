/*
 * Gives read and write access to ProxProfile records, keyed by numeric id, nickname or a string
 * user id. The LiveData methods are not suspend and serve observers, while one-shot reads and all
 * writes are suspend calls. Writes report their outcome as a Long, Int or Boolean rather than
 * returning the profile.
 */
package me.solvotix.android.domain.repo

import androidx.lifecycle.LiveData
import me.solvotix.android.data.database.entity.ProxProfile

interface ProfileDataRepo {
    fun profilesLive(): LiveData<List<ProxProfile>>

    fun profilesByNicknamesLive(nicknames: Set<String>): LiveData<List<ProxProfile>>

    fun profileByNicknameLive(nickname: String): LiveData<ProxProfile?>

    fun profileLive(id: Long): LiveData<ProxProfile?>

    suspend fun profilesByNicknames(nicknames: Set<String>): List<ProxProfile>

    /**
     * Elements are nullable ProxProfile, so callers must null-check each entry, not just the list.
     */
    suspend fun getAllLastProfiles(idTo: String): List<ProxProfile?>

    suspend fun getAllProfiles(idTo: String): List<ProxProfile?>

    suspend fun getProfile(id: Long): ProxProfile?

    suspend fun getProfileByNickname(nickname: String): ProxProfile?

    suspend fun insertIgnoreProfile(profile: ProxProfile): Long

    suspend fun updateProfile(profile: ProxProfile): Boolean

    suspend fun updateProfileTimestamp(nickname: String, timestamp: Long, id: Long): Long

    suspend fun getCachedProfileByNickname(nickname: String, contactId: Long): ProxProfile?

    suspend fun getPreviousProfile(nickname: String, contactId: Long): ProxProfile?

    suspend fun updateBlocked(userId: String, blocked: Boolean): Int

    /**
     * Takes both a hash and a url, whereas updateFullAvatar takes only a url.
     */
    suspend fun updateAvatar(userId: String, picHash: String, picUrl: String): Int

    suspend fun updateFullAvatar(userId: String, picUrl: String): Int
}
