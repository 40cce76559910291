/*
 * Suspending use case that asks the user repository whether the given nickname is available and
 * returns its answer unchanged.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.repo.UserRepo

class IsNicknameAvailableUseCase(
        private val userRepo: UserRepo
) : UseCase<String, Output<Boolean>>() {

    override suspend fun execute(input: String): Output<Boolean> {
        return userRepo.isNicknameAvailable(input)
    }
}
