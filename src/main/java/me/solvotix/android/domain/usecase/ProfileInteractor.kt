/*
 * Looks up the current user's profile. The profile id kept by the preferences repository selects
 * the row to read from the profile data repository. Blocking is updated by profile name rather
 * than by id.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository

class ProfileInteractor(
    private val profilePrefs: ProfileRepository,
    private val profileDB: ProfileDataRepo,
) {

    /**
     * Returns null when no profile matches the stored profile id.
     */
    suspend fun getBtcAddress(): String? {
        return profileDB.getProfile(profilePrefs.profileId)?.btcAddress
    }

    suspend fun getMyProfile(): ProxProfile? {
        return profileDB.getProfile(profilePrefs.profileId)
    }

    suspend fun updateBlocked(requestedProfileName: String, blocked: Boolean) {
        profileDB.updateBlocked(requestedProfileName, blocked)
    }
}
