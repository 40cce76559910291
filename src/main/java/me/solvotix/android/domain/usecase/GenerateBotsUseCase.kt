/*
 * Fetches bots near a coordinate from the bot repository and turns each one into a WhosAround
 * entry backed by a stored profile. For each bot, upsertCytaDex looks up the stored profile by
 * nickname. It returns that profile untouched when the compared fields match, otherwise it raises
 * the version and updates it, and when none exists it creates one at version 1. Changed or new
 * profiles then pass through refreshAvatar, which downloads the avatar and writes its fields back
 * with a further update. Any response other than Success yields an empty list.
 */
package me.solvotix.android.domain.usecase

import android.graphics.Color

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.dto.distribution.BotResponse
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.domain.model.User
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.repo.BotRepo
import me.solvotix.android.domain.usecase.messaging.usecase.CreateProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.UpdateProfileUseCase

import timber.log.Timber

class GenerateBotsUseCase(
    private val botRepo: BotRepo,
    private val getProfileUseCase: GetProfileUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val avatarProvider: AvatarProvider
) : UseCase<GenerateBotsUseCase.Input, GenerateBotsUseCase.Output>() {

    override suspend fun execute(input: Input): Output {
        val locationResponse = botRepo.getBots(input.lat, input.lon)

        // Fully qualified because inside this class the plain name Output refers to the nested
        // result class below.
        if (locationResponse is me.solvotix.android.domain.usecase.Output.Success) {
            // map is inline, so each bot's profile is read and written one after another, and all
            // storage writes finish before the list is returned.
            val botProfiles = locationResponse.result.map {
                // one timestamp serves as both last-seen and discovery time
                val timestamp = System.currentTimeMillis()
                WhosAround(
                    it.nickname ?: "",
                    0,
                    timestamp,
                    timestamp,
                    User.RemoteBot(upsertCytaDex(it)),
                    0
                )
            }

            return Output(botProfiles)
        } else {
            return Output(emptyList())
        }
    }

    /**
     * Returns the profile unchanged when there is no avatar URL or the download yields null;
     * otherwise it copies the three avatar fields and persists them.
     */
    private suspend fun refreshAvatar(profile: ProxProfile): ProxProfile {
        if (profile.fullAvatarUrl.isNullOrEmpty()) {
            // do not update avatar
            return profile
        }
        val avatar = avatarProvider.downloadAndPrepareAvatar(
            profile.fullAvatarUrl!!,
            profile.nickname,
            profile.version
        )
        Timber.d("Avatar entity: $avatar")
        if (avatar == null) {
            Timber.d("failed to update avatar")
            return profile
        }
        val profileWithAvatar = profile.copy(
            btAvatarUri = avatar.btAvatarUri,
            btAvatarHash = avatar.btAvatarHash,
            fullAvatarUri = avatar.fullAvatarUri
        )
        // For a new profile this update follows the create call; for a changed one it is a second
        // update after the field update.
        updateProfileUseCase.execute(UpdateProfileUseCase.Input(profileWithAvatar))
        return profileWithAvatar
    }

    private suspend fun upsertCytaDex(bot: BotResponse): ProxProfile {
        // A null colour becomes 0; Color.parseColor throws IllegalArgumentException for an
        // unparseable string, which escapes execute.
        val color: Int = if (bot.color == null) {
            0
        } else {
            Color.parseColor(bot.color)
        }
        val existingProfile =
            getProfileUseCase.execute(GetProfileUseCase.Input(bot.nickname ?: "")).profile
        if (existingProfile != null) {
            // The nickname is not compared because it is the lookup key.
            if (color == existingProfile.userColorHex &&
                bot.description == existingProfile.description &&
                bot.fullName == existingProfile.fullName &&
                bot.link == existingProfile.link &&
                existingProfile.fullAvatarUrl == bot.image
            ) {
                // no update in bot information
                return existingProfile
            } else {
                // update existing bot information
                val updatedProfile = existingProfile.copy(
                    nickname = bot.nickname ?: "",
                    version = existingProfile.version + 1L,
                    fullName = bot.fullName,
                    description = bot.description,
                    fullAvatarUrl = bot.image,
                    userColorHex = color,
                    link = bot.link
                )
                updateProfileUseCase.execute(UpdateProfileUseCase.Input(updatedProfile))
                return refreshAvatar(updatedProfile)
            }
        } else {
            // create new bot profile
            val profile = ProxProfile(
                nickname = bot.nickname ?: "",
                version = 1L,
                fullName = bot.fullName,
                description = bot.description,
                userColorHex = color,
                link = bot.link,
                fullAvatarUrl = bot.image,
                lastUpdated = System.currentTimeMillis(),
                type = "bot",
            )
            createProfileUseCase.execute(CreateProfileUseCase.Input(profile))
            return refreshAvatar(profile)
        }
    }

    class Input(
        val lat: Double,
        val lon: Double
    )

    class Output(
        val botProfiles: List<WhosAround>
    )
}
