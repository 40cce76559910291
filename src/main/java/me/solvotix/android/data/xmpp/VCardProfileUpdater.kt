/*
 * Periodically refreshes stored contact profiles from remote vCards and keeps their avatar fields
 * in step. While started, a loop on the main dispatcher wakes every UPDATE_INTERVAL and, if the
 * connection flag reads true, launches updateProfile for each known device nickname. updateProfile
 * compares remote and local versions, inserts a newer remote profile as a fresh row and may
 * broadcast it, then hands both profiles to syncAvatar. syncAvatar runs detached on the IO
 * dispatcher and decides whether to download, clear or reuse avatar data before writing the
 * profile back.
 */
package me.solvotix.android.data.xmpp

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.solvotix.android.data.broadcast.ProfileBroadcastManager
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.domain.repo.BTDeviceRepository
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.DownloadVCardProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import timber.log.Timber

class VCardProfileUpdater(private val downloadVCardProfileUseCase: DownloadVCardProfileUseCase,
                          private val getProfileUseCase: GetProfileUseCase,
                          private val profileDataRepo: ProfileDataRepo,
                          private val profileBroadcastManager: ProfileBroadcastManager,
                          private val deviceRepository: BTDeviceRepository,
                          private val connectionLive: LiveData<Boolean>,
                          private val avatarProvider: AvatarProvider
) {

    companion object {

        /**
         * 30 × 1000 ms, so 30 000 ms between ticks.
         */
        const val UPDATE_INTERVAL = 30 * DateUtils.SECOND_IN_MILLIS
    }

    /**
     * Holds the polling loop so stopUpdateProfilesJob can cancel it; null while stopped.
     */
    private var job: Job? = null

    fun startUpdateProfilesJob() {

        job = GlobalScope.launch(Dispatchers.Main) {

            while (true) {

                // Reads a snapshot of the LiveData; a null value counts as offline, so that tick
                // is skipped.
                val isOnline = connectionLive.value ?: false

                Timber.d("Tick...has internet connection: $isOnline")

                if (isOnline) {

                    // Each nickname gets its own child coroutine, so one slow download does not
                    // hold up the others or the next delay.
                    deviceRepository.devicesData.value?.forEach { device ->

                        launch {

                            Timber.d("Try to get profile for nickname ${device.nickname}")

                            updateProfile(device.nickname, true)
                        }
                    }
                }

                // Cancellation normally takes effect here, since delay is the loop's suspension
                // point.
                delay(UPDATE_INTERVAL)
            }
        }
    }

    fun stopUpdateProfilesJob() {

        job?.cancel()
        job = null
    }

    /**
     * Fetches the remote vCard and acts only when it is newer than or equal to the stored one; a
     * stored profile with a higher version is left untouched.
     */
    suspend fun updateProfile(nickname: String, runSync: Boolean) {

        Timber.d("Try to get profile for nickname $nickname")

        val remoteProfile = downloadVCardProfileUseCase.execute(DownloadVCardProfileUseCase.Input(nickname))

        // A failed or empty download ends the update with no change.
        if (remoteProfile == null) return

        val localProfile = getProfileUseCase.execute(GetProfileUseCase.Input(nickname)).profile

        Timber.d(buildString {
            append("remoteProfile for nickname $nickname is not null; remote version: ${remoteProfile.version}")
            append(", local version: ${localProfile?.version}")
        })

        // Example: local version 3, remote version 4, so a new row is inserted. With no local
        // profile, blocked defaults to false.
        if (localProfile == null || localProfile.version < remoteProfile.version) {

            // The new version is a new row; the user's block of this nickname carries over.
            val insertedProfile = insertProfileAndNotify(remoteProfile.copy(blocked = localProfile?.blocked ?: false), runSync)

            if (insertedProfile != null) {

                syncAvatar(localProfile, insertedProfile, false)

            } else {

                Timber.d("remote profile for nickname $nickname is not inserted")
            }

        } else {

            // Equal versions mean no new row; only the avatar is checked, and the stored row is
            // updated in place.
            if (localProfile.version == remoteProfile.version) {

                syncAvatar(localProfile, remoteProfile, true)
            }
        }
    }

    /**
     * Returns the profile with its new row id, or null when nothing was inserted.
     */
    private suspend fun insertProfileAndNotify(profile: ProxProfile, runSync: Boolean): ProxProfile? {

        Timber.d("--- insertProfile")

        val id = profileDataRepo.insertIgnoreProfile(profile)
        var insertedProfile: ProxProfile? = null

        // A null or -1 id is treated as not inserted, so no broadcast is sent and the caller skips
        // the avatar sync.
        if (id != null && id != -1L) {

            insertedProfile = profile.copy(id = id)

            if (runSync) {

                profileBroadcastManager.notifyNewProfileVersion(insertedProfile)
            }
        }

        Timber.i("insertProfile() CHECKING $id")

        return insertedProfile
    }

    /**
     * Returns at once; the avatar work finishes later on the IO dispatcher, so callers cannot
     * await it.
     */
    private fun syncAvatar(localProfile: ProxProfile?,
                           remoteProfile: ProxProfile,
                           needUpdateLocalProfile: Boolean) {

        Timber.d("Download avatar for user nickname: ${remoteProfile.nickname}")

        GlobalScope.launch(Dispatchers.IO) {

            val localFullAvatarUrl = localProfile?.fullAvatarUrl
            val remoteFullAvatarUrl = remoteProfile.fullAvatarUrl
            val localAvatarUri = localProfile?.fullAvatarUri

            // Example: local url "x" with a saved uri, remote url "y", so the first branch
            // downloads. Remote url "x" with a saved uri falls to the else branch.
            val avatarEntity = when {

                // If there is a full url, but either no saved uri or the saved url does not match it,
                // download and save the avatar

                !remoteFullAvatarUrl.isNullOrEmpty() &&
                        (remoteFullAvatarUrl != localFullAvatarUrl || localAvatarUri.isNullOrEmpty()) -> {

                    avatarProvider.downloadAndPrepareAvatar(
                            remoteFullAvatarUrl,
                            remoteProfile.nickname,
                            remoteProfile.version)
                }

                // If there is no full url, but a local avatar still exists, clear the avatar fields

                remoteFullAvatarUrl.isNullOrEmpty() &&
                        (!localFullAvatarUrl.isNullOrEmpty() || !localAvatarUri.isNullOrEmpty()) -> {

                    Timber.d("Remote profile avatar has been removed, update local profile")

                    // As below: with equal versions the stored local row is the one to update.
                    profileDataRepo.updateProfile((if (needUpdateLocalProfile && localProfile != null) localProfile else remoteProfile).copy(
                            btAvatarHash = null,
                            btAvatarUri = null,
                            fullAvatarUri = null))

                    return@launch
                }

                else -> {

                    // A new version row carries the same avatar url, so the already saved files
                    // are copied onto it instead of being downloaded again.
                    if (localProfile != null && remoteProfile.version > localProfile.version &&
                            !remoteFullAvatarUrl.isNullOrEmpty()) {

                        Timber.d("No need to download avatar, local copy can be used")

                        val updatedRemoteProfile = remoteProfile.copy(btAvatarHash = localProfile.btAvatarHash,
                                btAvatarUri = localProfile.btAvatarUri,
                                fullAvatarUri = localProfile.fullAvatarUri)

                        profileDataRepo.updateProfile(updatedRemoteProfile)

                    } else {

                        Timber.d("Local profile avatar has actual version")
                    }

                    return@launch
                }
            }

            Timber.d("avatar entity: $avatarEntity")

            // A null result from the download writes nothing, so the profile keeps its previous
            // avatar fields.
            if (avatarEntity != null) {

                (if (needUpdateLocalProfile) {

                    // A null localProfile yields null here, and the let then skips the update.
                    localProfile?.copy(btAvatarHash = avatarEntity.btAvatarHash,
                            btAvatarUri = avatarEntity.btAvatarUri,
                            fullAvatarUri = avatarEntity.fullAvatarUri)

                } else {

                    remoteProfile.copy(btAvatarHash = avatarEntity.btAvatarHash,
                            btAvatarUri = avatarEntity.btAvatarUri,
                            fullAvatarUri = avatarEntity.fullAvatarUri)
                })?.let {

                    profileDataRepo.updateProfile(it)
                }
            }
        }
    }
}
