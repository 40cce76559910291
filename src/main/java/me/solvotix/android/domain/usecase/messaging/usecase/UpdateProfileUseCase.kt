/*
 * Hands the profile to the profile repository for update and wraps the repository's boolean result
 * in Output, so callers learn whether the update took place.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.UseCase

class UpdateProfileUseCase(
    private val profileDB: ProfileDataRepo
) : UseCase<UpdateProfileUseCase.Input, UpdateProfileUseCase.Output>() {
    override suspend fun execute(input: Input): Output {
        val updated = profileDB.updateProfile(input.profile)
        return Output(updated)
    }

    class Input(val profile: ProxProfile)
    class Output(val updated: Boolean)
}
