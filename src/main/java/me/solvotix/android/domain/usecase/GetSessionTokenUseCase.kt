/*
 * Returns the stored JWT from ProfileRepository when it is non-empty. Otherwise it runs
 * RefreshSessionTokenUseCase with null input and returns that Output unchanged.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.repo.ProfileRepository
import timber.log.Timber

/**
 * Retrieve the stored session token, or request a new one if none is stored.
 */
class GetSessionTokenUseCase(private val profileRepo: ProfileRepository,
                             private val refreshSessionTokenUseCase: RefreshSessionTokenUseCase) : UseCase<Unit, Output<String>>() {

    override suspend fun execute(input: Unit): Output<String> {
        val existingToken = profileRepo.jwtToken

        // Only whether a token exists is logged, not the token itself.
        Timber.i("existingToken present = ${existingToken.isNotEmpty()}")

        return if (existingToken.isNotEmpty()) {
            return Output.Success(existingToken)
        } else {
            refreshSessionTokenUseCase.execute(null)
        }
    }
}
