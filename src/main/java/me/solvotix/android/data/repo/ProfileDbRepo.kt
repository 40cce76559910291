/*
 * Serves the profile data interface by delegating each call to ProfileDao. Every suspend method
 * wraps its DAO call in withContext(io), so the query runs on the injected dispatcher rather than
 * the caller's thread. The LiveData methods return the DAO's observable without switching
 * dispatchers. On top of plain delegation, the class adds an age filter for cached lookups and a
 * version check before writes.
 */
package me.solvotix.android.data.repo

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.dao.ProfileDao
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo

class ProfileDbRepo(val dao: ProfileDao, private val io: CoroutineDispatcher): ProfileDataRepo {

    override fun profilesLive() = dao.all()

    override suspend fun profilesByNicknames(nicknames: Set<String>): List<ProxProfile> {
        return withContext(io) { dao.getProfilesByNicknames(nicknames) }
    }

    override fun profilesByNicknamesLive(nicknames: Set<String>): LiveData<List<ProxProfile>> {
        return dao.getProfilesByNicknamesLive(nicknames)
    }

    override suspend fun getProfile(id: Long): ProxProfile? {
        return withContext(io) { dao.getProfile(id)  }
    }

    override fun profileLive(id: Long): LiveData<ProxProfile?> {
        return dao.profileLive(id)
    }

    override suspend fun getProfileByNickname(nickname: String): ProxProfile? {
        return withContext(io) { dao.getProfileByNickname(nickname)  }
    }

    override fun profileByNicknameLive(nickname: String): LiveData<ProxProfile?> {
        return dao.getProfileByNicknameLive(nickname)
    }

    override suspend fun getCachedProfileByNickname(nickname: String, terminalCacheMs: Long): ProxProfile? {
        return withContext(io) {
            // A profile counts as fresh only when lastUpdated is strictly greater than the cutoff.
            // For example, with now at 1,000,000 and terminalCacheMs at 60,000, the cutoff is
            // 940,000, so a row updated at 950,000 is returned and one at exactly 940,000 gives
            // null. A missing row also gives null.
            val cutoffTime = System.currentTimeMillis() - terminalCacheMs
            dao.getProfileByNickname(nickname)
                ?.takeIf { it.lastUpdated > cutoffTime }
        }
    }

    override suspend fun updateProfile(localProfile: ProxProfile): Boolean {
        return withContext(io) {
            // A version of zero or less throws IllegalArgumentException before the DAO is touched.
            // The result is true only when exactly one row was affected, so no match gives false.
            require(localProfile.version > 0) { "Trying to update profile without set version" }
            dao.update(localProfile) == 1
        }
    }

    override suspend fun insertIgnoreProfile(localProfile: ProxProfile): Long {
        return withContext(io) {
            // This is the same version check as in updateProfile, and the DAO's Long result is
            // returned unchanged.
            require(localProfile.version > 0) { "Trying to insert profile without set version" }
            dao.insert(localProfile)
        }
    }

    override suspend fun updateProfileTimestamp(nickname: String, oldLastUpdated: Long, firstSeen: Long): Long {
        return withContext(io) {
            dao.updateTimestampReturnId(nickname, oldLastUpdated, firstSeen)
        }
    }

    override suspend fun updateAvatar(nickname: String, imageLink: String, imageLinkOriginal: String): Int {
        return withContext(io) { dao.updateAvatar(nickname, imageLink, imageLinkOriginal) }
    }

    override suspend fun updateFullAvatar(nickname: String, fullImageLink: String): Int {
        return withContext(io) { dao.updateFullAvatar(nickname, fullImageLink) }
    }

    override suspend fun updateBlocked(nickname: String, blocked: Boolean): Int {
        return withContext(io) { dao.updateBlocked(nickname, blocked) }
    }

    override suspend fun getPreviousProfile(nickname: String, lastUpdated: Long): ProxProfile? {
        return withContext(io) { dao.getPreviousProfile(nickname, lastUpdated) }
    }

    override suspend fun getAllLastProfiles(orderBy: String): List<ProxProfile> {
        // orderBy is passed to the DAO as given.
        return withContext(io) { dao.getAllLastProfiles(orderBy) }
    }

    override suspend fun getAllProfiles(orderBy: String): List<ProxProfile> {
        return withContext(io) { dao.getAllProfiles(orderBy) }
    }
}
