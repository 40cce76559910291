/*
 * Fetches a user's profile from the server by nickname and reconciles it with the locally stored
 * copy, creating the local profile when none exists or merging in server fields when the server
 * version number is higher. The download runs on the caller's context, while the local lookup, the
 * writes and the avatar step run on the IO dispatcher. After a create or update, downloadAvatar
 * fetches the avatar named by the remote profile and writes its hash and URIs onto the saved
 * profile with a second update. The Boolean result reports only whether the profile itself was
 * saved, not whether the avatar succeeded.
 */
package me.solvotix.android.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.domain.usecase.messaging.usecase.CreateProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase
import timber.log.Timber

class DownloadAndSaveProfileFromServerUseCase(
    private val downloadVCardProfileUseCase: DownloadVCardProfileUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    private val avatarProvider: AvatarProvider
) : UseCase<DownloadAndSaveProfileFromServerUseCase.Input, Boolean>() {

    class Input(val nickname: String)

    override suspend fun execute(input: Input): Boolean {
        Timber.d("JID: download started...")
        val serverVersionProfile = downloadVCardProfileUseCase.execute(
            DownloadVCardProfileUseCase.Input(input.nickname)
        )
        // The result of the block is what execute reports
        val saved = withContext(Dispatchers.IO) {
            // A null download leaves nothing to compare, so false is returned without reading or
            // touching local storage.
            if (serverVersionProfile == null) return@withContext false
            val localProfile = getProfileUseCase.execute(GetProfileUseCase.Input(input.nickname)).profile
            if (localProfile == null) {
                Timber.d("Local profile not found. Save new profile by remote")
                val newProfileId = createProfileUseCase.execute(CreateProfileUseCase.Input(serverVersionProfile)).id
                // The copy carries the id returned by create, so the later avatar update targets
                // the newly inserted row rather than whatever id the server profile held.
                downloadAvatar(serverVersionProfile, serverVersionProfile.copy(id = newProfileId), input.nickname)
                return@withContext true
            } else if (serverVersionProfile.version > localProfile.version) {
                // fullName, description and link keep their local values when the server sends
                // null, but the address, avatar URL and colour fields are overwritten even with
                // null.
                val updatedProfile = localProfile.copy(
                    version = serverVersionProfile.version,
                    fullName = serverVersionProfile.fullName ?: localProfile.fullName,
                    description = serverVersionProfile.description ?: localProfile.description,
                    btcAddress = serverVersionProfile.btcAddress,
                    selletixAddress = serverVersionProfile.selletixAddress,
                    menaAddress = serverVersionProfile.menaAddress,
                    fullAvatarUrl = serverVersionProfile.fullAvatarUrl,
                    link = serverVersionProfile.link ?: localProfile.link,
                    userColorHex = serverVersionProfile.userColorHex,
                )
                updateProfileUseCase.execute(UpdateProfileUseCase.Input(updatedProfile))
                downloadAvatar(serverVersionProfile, updatedProfile, input.nickname)
                return@withContext true
            }
            return@withContext false
        }
        return saved
    }

    internal suspend fun downloadAvatar(remoteProfile: ProxProfile, localProfile: ProxProfile, nickname: String) {
        val avatarLink = remoteProfile.fullAvatarUrl
        // Without a URL there is no avatar step, and the profile stays as it was just saved.
        if (avatarLink.isNullOrEmpty()) return
        val entity = avatarProvider.downloadAndPrepareAvatar(
            avatarLink,
            nickname,
            localProfile.version
        )
        Timber.d("avatar entity: $entity")
        // A null entity skips the update and leaves output null, which is only logged. An avatar
        // failure never changes what execute returns.
        val output = entity?.let {
            val updatedProfile = localProfile.copy(
                btAvatarHash = entity.btAvatarHash,
                btAvatarUri = entity.btAvatarUri,
                fullAvatarUri = entity.fullAvatarUri,
            )
            updateProfileUseCase.execute(UpdateProfileUseCase.Input(updatedProfile))
        }
        if (output == null) {
            Timber.d("failed to update avatar")
        }
    }
}
