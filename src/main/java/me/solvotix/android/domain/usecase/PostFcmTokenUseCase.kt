/*
 * Forwards the given token string to the notification repository's postNotificationToken and
 * returns that Boolean output unchanged, adding no checks of its own.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.repo.NotificationManagementRepo

class PostFcmTokenUseCase(
    private val notificationManagementRepo: NotificationManagementRepo,
) : UseCase<String, Output<Boolean>>() {
    override suspend fun execute(input: String): Output<Boolean> =
        notificationManagementRepo.postNotificationToken(input)
}
