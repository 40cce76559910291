/*
 * Provides two suspend lookups keyed by user id and token: one returns user data and the other a
 * picture string, each wrapped in Output.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.data.linkpreview.InstagramUserInfo
import me.solvotix.android.domain.usecase.Output

interface InstagramRepo {
    suspend fun getUserInfo(userId: String, token: String): Output<InstagramUserInfo.Data>
    suspend fun getUserPicture(userId: String, token: String): Output<String>
}
