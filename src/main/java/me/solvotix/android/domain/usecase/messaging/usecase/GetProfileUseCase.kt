/*
 * Reads the profile stored under a nickname from the profile data repository.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.UseCase

class GetProfileUseCase(
    private val profileDB: ProfileDataRepo
) : UseCase<GetProfileUseCase.Input, GetProfileUseCase.Output>() {

    class Input(val nickname: String)

    /**
     * The profile is nullable rather than a failure case, so callers must check for a missing
     * nickname themselves.
     */
    class Output(val profile: ProxProfile?)

    override suspend fun execute(input: Input): Output {
        val profile: ProxProfile? = profileDB.getProfileByNickname(input.nickname)
        return Output(profile)
    }

}
