/*
 * Posts a notification token in one suspend call that returns a Boolean wrapped in Output.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.domain.usecase.Output

interface NotificationManagementRepo {

    suspend fun postNotificationToken(token: String): Output<Boolean>
}
