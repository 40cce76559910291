/*
 * Holds the avatar URL from an upload response, read from the JSON key avatarUrl.
 */
package me.solvotix.android.data.dto

import androidx.annotation.Keep

@Keep
class UploadAvatarResponse(
    val avatarUrl: String
)
