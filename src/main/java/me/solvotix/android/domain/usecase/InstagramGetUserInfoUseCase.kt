/*
 * Suspending use case that passes an app id and username to the Instagram repository and returns
 * its user-info result unchanged.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.data.linkpreview.InstagramUserInfo
import me.solvotix.android.domain.repo.InstagramRepo

class InstagramGetUserInfoUseCase(
        private val instagramRepo: InstagramRepo
) : UseCase<InstagramGetUserInfoUseCase.Input, Output<InstagramUserInfo.Data>>() {

    override suspend fun execute(input: Input): Output<InstagramUserInfo.Data> {
        return instagramRepo.getUserInfo(input.appId, input.username)
    }

    /**
     * Both fields are forwarded to the repository as given.
     */
    data class Input(val appId: String, val username: String)
}
