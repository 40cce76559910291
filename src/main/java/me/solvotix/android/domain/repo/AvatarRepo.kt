/*
 * Declares a suspending avatar upload whose string result comes wrapped in Output.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.base.util.ContentUriRequestBody
import me.solvotix.android.domain.usecase.Output

interface AvatarRepo {
    suspend fun uploadAvatar(body: ContentUriRequestBody): Output<String>
}
