package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.UseCase

class CreateProfileUseCase(
    private val profileDB: ProfileDataRepo,
) : UseCase<CreateProfileUseCase.Input, CreateProfileUseCase.Output>() {

    override suspend fun execute(input: Input): Output {
        // The id from the repo is returned as is; no check is made here for an ignored duplicate
        // insert.
        val id = profileDB.insertIgnoreProfile(input.proxProfile)
        // Room reports an ignored insert as -1; a missing id reads the same way.
        return Output(id ?: -1)
    }

    class Input(val proxProfile: ProxProfile)

    class Output(val id: Long)
}
