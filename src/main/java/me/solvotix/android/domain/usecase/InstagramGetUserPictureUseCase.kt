/*
 * Suspending use case that forwards an app id and username to the Instagram repository and returns
 * its picture result as a String output.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.repo.InstagramRepo

class InstagramGetUserPictureUseCase(
        private val instagramRepo: InstagramRepo
) : UseCase<InstagramGetUserPictureUseCase.Input, Output<String>>() {

    override suspend fun execute(input: Input): Output<String> {
        return instagramRepo.getUserPicture(input.appId, input.username)
    }

    data class Input(val appId: String, val username: String)
}
