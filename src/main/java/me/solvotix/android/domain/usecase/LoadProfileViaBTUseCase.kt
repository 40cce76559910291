/*
 * Loads a peer's profile over a Bluetooth protocol connection, stores it locally, then fetches the
 * small and full avatars when the stored ones differ from the device's or their files are missing.
 * execute coalesces calls per nickname: a shared mutex guards two maps, one of per-nickname
 * mutexes and one of pending results, so a second caller for a nickname already loading awaits the
 * first run's result instead of starting another. loadProfile sends the locally known version and
 * then either inserts a new row or refreshes the existing row's timestamp. It then runs
 * loadAvatarUpdate and loadFullAvatar in that order. Row changes are announced through the
 * broadcast manager, and failed writes or saves leave analytics breadcrumbs.
 */
package me.solvotix.android.domain.usecase

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.data.bluetooth.protocol.connection.ProtocolConnection
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import me.solvotix.android.data.broadcast.ProfileBroadcastManager
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.domain.repo.ProfileDataRepo

import timber.log.Timber

/**
 * The locks and pending-result maps live in the companion, so coalescing covers every instance of
 * this use case, not just one.
 */
class LoadProfileViaBTUseCase(
    private val profileDataRepo: ProfileDataRepo,
    private val btProtocolApi: BTProtocolApi,
    private val avatarProvider: AvatarProvider,
    private val profileBroadcastManager: ProfileBroadcastManager,
    private val sentryAnalytics: SentryAnalytics,
) : UseCase<LoadProfileInput, LoadProfileOutput>() {

    /**
     * Runs inside a connection supplied by execute. It returns OtherError when the device reports
     * version <= 0, when the response is neither Success nor NotChanged, when NotChanged arrives
     * with no local row, or when the small avatar step fails. The full avatar result is only
     * logged, so its failure still ends in Success.
     */
    internal suspend fun loadProfile(
        connection: ProtocolConnection,
        nickname: String,
    ): LoadProfileOutput {
        val currentProfile = profileDataRepo.getProfileByNickname(nickname)
        Timber.i("BLEEE - loadProfile() $nickname ${currentProfile}")
        Timber.i("[LP]loadProfile(${hashCode()}): current profile=$currentProfile, nickname=$nickname")
        Timber.i("[LP]loadProfile(${hashCode()}): start loading profile, nickname=$nickname")

        // Sending the stored version lets the device answer NotChanged instead of resending the
        // profile; the version is null when nothing is stored for this nickname.
        val profileResponse = btProtocolApi.loadProfile(connection, currentVersion = currentProfile?.version)
        Timber.i("BLEEE - loadProfile() $nickname !!! newProfile from BT (response): $profileResponse")
        // Only a Success with a positive version yields a profile here; every other response kind
        // becomes null and is sorted out after this when.
        val newProfile = when(profileResponse) {
            is BTProtocolApi.GetProfileApiResponse.Success -> {
                if (profileResponse.version > 0) {
                    Timber.i("[LP]loadProfile(${hashCode()}): profile loaded (new version), nickname=$nickname")
                    if (profileResponse.avatarColor != null) {
                        Timber.d("[LP]getNewProfile(${hashCode()}): we received a new color via BLE: ${profileResponse.avatarColor}")
                    } else {
                        Timber.d("[LP]getNewProfile(${hashCode()}): there is no new color")
                    }
                    // The device's colour is its own userColorHex, so it is stored as userColorHex,
                    // which readers take before userColorPos. Without a colour from the device, the
                    // colour position comes from the node id, e.g.
                    // node id 23 with 8 colours gives index 7. The `!!` throws if getNodeId
                    // returns null for this nickname.
                    val resultColorIndex = profileResponse.avatarColor ?: (NodeIdUtil.getNodeId(nickname)!! % avatarProvider.getAvatarColorsCount())
                    // The stored avatar uri is kept only when the incoming hash equals the stored
                    // one, so an unchanged avatar keeps its file reference. With no local profile,
                    // both sides are null and the branch yields currentProfile?.btAvatarUri, which
                    // is null as well.
                    val avatarUriToSet = if (currentProfile?.btAvatarHash == profileResponse.btAvatarHash.takeIf { currentProfile != null }) {
                        currentProfile?.btAvatarUri
                    } else {
                        null
                    }
                    ProxProfile(
                        nickname = nickname,
                        version = profileResponse.version,
                        fullName = profileResponse.fullName,
                        description = profileResponse.description,
                        btcAddress = profileResponse.btcAddress,
                        selletixAddress = profileResponse.selletixAddress,
                        menaAddress = profileResponse.menaAddress,
                        btAvatarHash = profileResponse.btAvatarHash,
                        btAvatarUri = avatarUriToSet,
                        mediumAvatarUrl = profileResponse.mediumAvatarUrl,
                        fullAvatarUrl = profileResponse.fullAvatarUrl,
                        lastUpdated = System.currentTimeMillis(),
                        userColorPos = resultColorIndex.toInt(),
                        userColorHex = profileResponse.avatarColor?.toInt() ?: 0,
                        link = profileResponse.link,
                        // A new version is a new row; the user's block of this nickname carries over.
                        blocked = currentProfile?.blocked ?: false,
                    )
                } else {
                    Timber.i("[LP]loadProfile(${hashCode()}): failed to load profile, nickname=$nickname")
                    Timber.d("--- newProfileResponse.version <= 0L")
                    return LoadProfileOutput.OtherError
                }
            }
            else -> {
                null
            }
        }
        Timber.i("BLEEE - loadProfile() !!! newProfile parsed: ${newProfile}")
        Timber.d("--- loadProfile")

        // NotChanged with a local row only refreshes lastUpdated. newProfile stays null, so the
        // avatar steps below check only for missing local files.
        if (newProfile == null) {
            if (currentProfile != null && profileResponse is BTProtocolApi.GetProfileApiResponse.NotChanged) {
                Timber.i("[LP]loadProfile(${hashCode()}): failed to load new profile, current profile version is actual, nickname=$nickname")
                val actualProfile = currentProfile.copy(
                    lastUpdated = System.currentTimeMillis()
                )
                updateProfile(actualProfile)
            } else {
                return LoadProfileOutput.OtherError
            }
        } else {
            // The code treats -1 from insertIgnoreProfile as "not inserted" and falls back to
            // updateProfile, which passes the repo only the nickname, version and timestamp.
            val inserted = insertProfile(newProfile)
            if (!inserted) {
                Timber.i("[LP]loadProfile(): CHECKING failed to save profile, updating instead, nickname=$nickname")
                updateProfile(newProfile)
            }
        }

        Timber.i("[LP]loadProfile(${hashCode()}): start updating avatar, nickname=$nickname")

        // The small avatar step runs before the full one. Its failure returns OtherError even
        // though the profile row has already been written above.
        loadAvatarUpdate(connection, nickname, newProfile, currentProfile).let { success ->
            if (!success) {
                Timber.i("[LP]loadProfile(${hashCode()}): failed updating avatar, nickname=$nickname")
                return LoadProfileOutput.OtherError
            }
        }

        loadFullAvatar(connection, nickname, newProfile, currentProfile).let { result ->
            Timber.i("[LP]updateFullPhoto(${hashCode()}): result: $result")
        }
        return LoadProfileOutput.Success
    }

    /**
     * Broadcasts the new version with the generated id only when the id is neither null nor -1. It
     * returns false only for -1, so a null id counts as inserted but sends no broadcast.
     */
    private suspend fun insertProfile(profile: ProxProfile): Boolean {
        Timber.d("--- insertProfile")
        val insertedId = profileDataRepo.insertIgnoreProfile(profile)
        if (insertedId != null && insertedId != -1L) {
            profileBroadcastManager.notifyNewProfileVersion(profile.copy(id = insertedId))
        }
        Timber.i("inserProfile() CHECKING $insertedId")
        return insertedId != -1L
    }

    /**
     * Needs both hash and uri to write anything. The update is keyed by nickname, and zero
     * affected rows is only logged, not reported to the caller.
     */
    private suspend fun updateProfileAvatar(profileAvatarModel: ProfileAvatarModel) {
        if (profileAvatarModel.btAvatarHash == null || profileAvatarModel.btAvatarUri == null) {
            Timber.i("[LP]updateProfileAvatar(${hashCode()}): not updating avatar, no data, nickname=${profileAvatarModel.nickname}")
            return
        }
        val affectedRows = profileDataRepo.updateAvatar(profileAvatarModel.nickname, profileAvatarModel.btAvatarHash, profileAvatarModel.btAvatarUri)
        if (affectedRows > 0) {
            Timber.d("[LP]updateProfileAvatar(${hashCode()}): avatar updated, nickname=${profileAvatarModel.nickname}")
        } else {
            Timber.i("[LP]updateProfileAvatar(${hashCode()}): failed to update avatar, nickname=${profileAvatarModel.nickname}")
        }
    }

    /**
     * Writes the full avatar uri by nickname only when the provider produced one; zero affected
     * rows is only logged.
     */
    private suspend fun saveProfileFullAvatar(profileAvatarModel: ProfileAvatarModel) {
        if (profileAvatarModel.fullAvatarUri == null) {
            Timber.i("[LP]saveProfileFullAvatar(${hashCode()}): not updating avatar, no data, nickname=${profileAvatarModel.nickname}")
            return
        }
        val affectedRows = profileDataRepo.updateFullAvatar(profileAvatarModel.nickname, profileAvatarModel.fullAvatarUri)
        if (affectedRows > 0) {
            Timber.d("[LP]saveProfileFullAvatar(${hashCode()}): avatar updated, nickname=${profileAvatarModel.nickname}")
        } else {
            Timber.i("[LP]saveProfileFullAvatar(${hashCode()}): failed to update avatar, nickname=${profileAvatarModel.nickname}")
        }
    }

    /**
     * Downloads for one of two reasons: the incoming hash differs from the stored one, or a hash
     * is stored but getBtAvatarIfExists finds no local file. Example: stored hash A with its file
     * present and incoming hash A skips the download and returns true. With newProfile null only
     * the second reason applies. Returns false when the download or the save fails.
     */
    private suspend fun loadAvatarUpdate(
        connection: ProtocolConnection,
        nickname: String,
        newProfile: ProxProfile?,
        currentProfile: ProxProfile?,
    ): Boolean {
        Timber.d("BLEEE - updateAvatar() !!! $nickname")
        val currentProfileAvatar = currentProfile?.btAvatarHash?.let {
            avatarProvider.getBtAvatarIfExists(nickname, it)
        }
        val needToDownLoadNewAvatar = newProfile?.btAvatarHash != null && newProfile.btAvatarHash != currentProfile?.btAvatarHash
        val needToDownLoadOldAvatar = currentProfile?.btAvatarHash != null && currentProfileAvatar == null
        Timber.d("[LP]loadAvatar(${hashCode()}): needToDownLoadNewAvatar: $needToDownLoadNewAvatar, " +
                " needToDownLoadOldAvatar: $needToDownLoadOldAvatar")
        if (!needToDownLoadNewAvatar && !needToDownLoadOldAvatar) {
            Timber.i("[LP]loadAvatar(${hashCode()}): local avatar loaded, nickname=$nickname")
            return true
        }
        Timber.i("[LP]loadAvatar(${hashCode()}): start downloading avatar, nickname=$nickname")

        // The request carries no hash, so both reasons fetch whatever avatar the device currently
        // holds.
        val avatarResponse = btProtocolApi.loadProfileAvatar(connection)

        if (avatarResponse !is BTProtocolApi.LoadUserAvatarApiResponse.Success) {
            Timber.i("[LP]loadAvatar(${hashCode()}): failed to download avatar, nickname=$nickname")
            return false
        }
        Timber.d("[LP]loadAvatar(${hashCode()}): start saving avatar, nickname=$nickname")
        val profileAvatarModel = avatarProvider.handleReceivedBtAvatar(
            nickname,
            avatarResponse.avatar
        )
        if (profileAvatarModel == null) {
            sentryAnalytics.addBreadcrumbs("[LP]loadAvatar(${hashCode()}): failed to save avatar, nickname=$nickname")
            return false
        }
        Timber.d("[LP]loadAvatar(${hashCode()}): avatar downloaded and saved, nickname=$nickname")

        // The row is updated from the provider's model, hash and uri together, and only when the
        // provider produced a uri.
        if (profileAvatarModel.btAvatarUri != null) {
            Timber.d("[LP]updateAvatar(${hashCode()}), avatar loaded, start updating avatar, nickname=$nickname")
            updateProfileAvatar(profileAvatarModel)
        }
        return true
    }

    /**
     * The full photo is looked up and saved under the current profile's version, or 1 when no
     * profile is stored, even when newProfile carries a newer version. Returns false only when the
     * download or the save fails.
     */
    private suspend fun loadFullAvatar(
        connection: ProtocolConnection,
        nickname: String,
        newProfile: ProxProfile?,
        currentProfile: ProxProfile?,
    ): Boolean {
        Timber.d("BLEEE - updateFullPhoto() !!! $nickname")
        val currentProfileVersion = currentProfile?.version ?: 1L
        val currentFullAvatar = avatarProvider.getFullPhotoIfExits(nickname, currentProfileVersion)
        // A new full avatar is needed when the incoming url is non-null and differs from the
        // stored url; this is false whenever newProfile is null.
        val needToDownLoadNewFullAvatar = newProfile?.let { newProfile.fullAvatarUrl != null && newProfile.fullAvatarUrl != currentProfile?.fullAvatarUrl } ?: false
        // Any stored profile without a full photo file under its version counts as needing a
        // download, whatever its url.
        val needToDownLoadOldFullAvatar = currentProfile != null && currentFullAvatar == null
        Timber.d("[LP]loadFullAvatar(${hashCode()}): needToDownLoadNewFullAvatar: $needToDownLoadNewFullAvatar, " +
                " needToDownLoadOldFullAvatar: $needToDownLoadOldFullAvatar")
        if (!needToDownLoadNewFullAvatar && !needToDownLoadOldFullAvatar) {
            Timber.i("[LP]loadFullAvatar(${hashCode()}): local avatar loaded, nickname=$nickname")
            return true
        }
        // Shortcut for a missing file whose row still holds a uri and whose url is unchanged: the
        // stored uri is written back instead of downloading. With newProfile null, the url
        // comparison holds only when the stored url is null too.
        if (needToDownLoadOldFullAvatar && currentProfile?.fullAvatarUri != null && newProfile?.fullAvatarUrl == currentProfile.fullAvatarUrl) {
            Timber.d("[LP]loadFullAvatar(${hashCode()}): full avatar not changed, set current profile full avatar uri to new profile")
            profileDataRepo.updateFullAvatar(nickname, currentProfile.fullAvatarUri)
            return true
        }
        Timber.i("[LP]loadFullAvatar(${hashCode()}): start downloading avatar, nickname=$nickname; version: $currentProfileVersion")

        val avatarResponse = btProtocolApi.loadFullAvatar(connection)

        if (avatarResponse !is BTProtocolApi.LoadUserAvatarApiResponse.Success) {
            Timber.i("[LP]loadFullAvatar(${hashCode()}): failed to download avatar, nickname=$nickname")
            return false
        }
        Timber.i("[LP]loadFullAvatar(${hashCode()}): start saving avatar, nickname=$nickname")
        val profileAvatarModel = avatarProvider.handleReceivedFullAvatar(
            nickname,
            currentProfileVersion,
            avatarResponse.avatar
        )
        if (profileAvatarModel == null) {
            sentryAnalytics.addBreadcrumbs("[LP]loadFullAvatar(${hashCode()}): failed to save avatar, nickname=$nickname")
            return false
        }
        Timber.i("[LP]loadFullAvatar(${hashCode()}): avatar downloaded and saved, nickname=$nickname")

        if (profileAvatarModel.fullAvatarUri != null) {
            Timber.i("[LP]loadFullAvatar(${hashCode()}), avatar loaded, start updating avatar, nickname=$nickname")
            saveProfileFullAvatar(profileAvatarModel)
        }
        return true
    }

    /**
     * updateProfileTimestamp returns -1 on failure, which leaves a breadcrumb. Otherwise the
     * broadcast uses the returned id when the profile has none yet (id <= 0), as with a freshly
     * built newProfile.
     */
    private suspend fun updateProfile(profile: ProxProfile) {
        Timber.d("--- updateProfile")
        Timber.i("BLEEE - updateProfile() !!! $profile")
        val profileId = profileDataRepo.updateProfileTimestamp(profile.nickname, profile.version, profile.lastUpdated)
        if (profileId != -1L) {
            Timber.i("[LP]updateProfile(${hashCode()}): profile updated successfully, nickname=${profile.nickname}")
            profileBroadcastManager.notifyProfileTimestampUpdated(
                if (profile.id <= 0) profile.copy(id = profileId) else profile
            )
        } else {
            sentryAnalytics.addBreadcrumbs("[LP]updateProfile(${hashCode()}): failed to update profile, nickname=${profile.nickname}")
        }
    }

    override suspend fun execute(input: LoadProfileInput): LoadProfileOutput {
        val nickname = input.nickname
        Timber.d("BLEEE - CHECKING execute() $nickname")
        Timber.i("[LP]execute(${hashCode()}): CHECKING nickname=$nickname")
        var wasAlreadyExecuting: Boolean
        val nicknameMutex: Mutex
        var nicknameDeferred: CompletableDeferred<LoadProfileOutput>
        // The shared mutex is held only for map bookkeeping, so the lookup and creation of a
        // nickname's lock and pending result are atomic across concurrent callers.
        mutex.withLock {
            var currentMutex = mutexes[nickname]
            if (currentMutex == null) {
                currentMutex = Mutex()
                mutexes[nickname] = currentMutex
            }
            nicknameMutex = currentMutex

            // A present but uncompleted deferred means a run is in progress, and this caller joins
            // it. An absent or completed one is replaced, and this caller starts a new run.
            nicknameDeferred = deferreds[nickname].let { deferred ->
                if (deferred == null || deferred.isCompleted) {
                    wasAlreadyExecuting = false
                    val newDeferred = CompletableDeferred<LoadProfileOutput>()
                    deferreds[nickname] = newDeferred
                    newDeferred
                } else {
                    wasAlreadyExecuting = true
                    deferred
                }
            }
        }

        Timber.i("[LP]execute(${hashCode()}): wasAlreadyExecuting=$wasAlreadyExecuting, nickname=$nickname")
        // Joining callers never take the per-nickname lock; they just return the running call's
        // result.
        if (wasAlreadyExecuting) {
            return nicknameDeferred.await().also {
                Timber.i("[LP]execute(${hashCode()}): was already executing, returning result=$it, nickname=$nickname")
            }
        }
        // OtherError is the value waiters receive if the block throws or is cancelled before
        // result is assigned.
        var result: LoadProfileOutput = LoadProfileOutput.OtherError
        try {
            // The per-nickname lock keeps runs for one nickname from overlapping. A caller that
            // arrives after the previous deferred completed still waits here until that earlier
            // run releases the lock.
            return nicknameMutex.withLock {
                Timber.i("[LP]execute(${hashCode()}): start working, useExistingConnection=${input.useExistingConnection}, nickname=$nickname")
                // The useExistingConnection flag chooses between opening a connection to this
                // nickname and reusing one that is already open.
                val response = if (!input.useExistingConnection) {
                    btProtocolApi.executeWithConnection(nickname) {
                        Timber.i("[LP]execute(${hashCode()}): connected, nickname=$nickname")
                        loadProfile(it.connection, nickname)
                    }
                } else {
                    btProtocolApi.executeWithExistingConnection(nickname) {
                        Timber.i("[LP]execute(${hashCode()}): connected, nickname=$nickname")
                        loadProfile(it.connection, nickname)
                    }
                }
                Timber.i("[LP]execute(${hashCode()}): completed: nickname=$nickname, result=${(response as? BTProtocolApi.ExecuteResponse.Executed)?.result ?: response}")
                // Only DeviceNotFound keeps a distinct output; a failed connection and a missing
                // authorisation both become OtherError.
                result = when(response) {
                    is BTProtocolApi.ExecuteResponse.Executed -> response.result
                    is BTProtocolApi.ExecuteResponse.DeviceNotFound -> LoadProfileOutput.DeviceNotFound
                    is BTProtocolApi.ExecuteResponse.ConnectionFailed -> LoadProfileOutput.OtherError
                    is BTProtocolApi.ExecuteResponse.NotAuthorized -> LoadProfileOutput.OtherError
                }
                result
            }
        } finally {
            Timber.i("[LP]execute(${hashCode()}): setting as completed, nickname=$nickname")
            // Completing in finally releases every waiter even on exception or cancellation. The
            // lock is already released by then, so a caller arriving in between still joins this
            // run.
            nicknameDeferred.complete(result)
        }
    }

    /**
     * Map entries are never removed; a completed deferred is replaced on the next call, and the
     * per-nickname mutex is reused. Both maps are read and written only while the shared mutex is
     * held.
     */
    companion object {
        private val mutex = Mutex()
        private val mutexes = HashMap<String, Mutex>()
        private val deferreds = HashMap<String, CompletableDeferred<LoadProfileOutput>>()
    }
}
