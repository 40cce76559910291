/*
 * Creates one unsent text broadcast message for each distinct profile nickname and stores it
 * through the broadcast repository. The profile lookup is passed the local nickname read from
 * profile preferences, and each message carries the input text.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.BroadcastMessage
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.domain.repo.BroadcastMessageRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class CreateBroadcastUseCase(
    val broadcastMessageRepo: BroadcastMessageRepo,
    val profileDataRepo: ProfileDataRepo,
    val profilePrefs: ProfileRepository
) : UseCase<CreateBroadcastUseCase.Input, Unit>() {

    override suspend fun execute(input: Input) {
        val myNickname = profilePrefs.nickname
        val profiles = profileDataRepo.getAllProfiles(myNickname)
        val nicknames = profiles.mapNotNull { it?.nickname }
        // Converting to a set gives each nickname exactly one message. For example, nicknames a,
        // null, a, b yield two messages, for a and b, because null profiles and null nicknames
        // were already dropped.
        val userSet = nicknames.toSet()
        for (user in userSet) {
            Timber.i("[one] -1 user: $user; repo: $broadcastMessageRepo")

            val message = BroadcastMessage(
                nickname = user,
                type = MessageType.TEXT,
                sent = false,
                text = input.message
            )
            broadcastMessageRepo.createBroadcastMessage(message)
        }

        Timber.i("Broadcast for ${profiles.size} users was created successfully!")
    }

    class Input(val message: String)
}
