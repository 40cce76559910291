/*
 * Passes the given ContentUriRequestBody to the avatar repository's upload and returns its Output
 * of String as is, with no extra handling.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.base.util.ContentUriRequestBody
import me.solvotix.android.domain.repo.AvatarRepo

class UploadAvatarToServerUseCase(private val avatarRepo: AvatarRepo) :
    UseCase<UploadAvatarToServerUseCase.Input, Output<String>>() {

    class Input(val body: ContentUriRequestBody)

    override suspend fun execute(input: Input): Output<String> {
        return avatarRepo.uploadAvatar(input.body)
    }
}
