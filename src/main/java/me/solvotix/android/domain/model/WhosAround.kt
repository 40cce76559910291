/*
 * Holds one nearby user: the name, an optional distance, when it was first found and last seen,
 * the user value and an unread count that can be changed in place. Both methods read a profile out
 * of user, but they reach different cases.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep
import me.solvotix.android.data.database.entity.ProxProfile

@Keep
data class WhosAround(
    val username: String,
    val distanceMeters: Int?,
    val foundTimestamp: Long,
    val lastSeenTimestamp: Long,
    val user: User,
    var unreadMessageCount: Int
) {
    // Only a real profile contributes details here; bots report nulls.
    fun getShortInfo(): String {
        val profile = (user as? User.Profile)?.value
        return "WhosAround() nickname: $username; " +
                "version: ${profile?.version}; " +
                "userColorHex: ${profile?.userColorHex}; " +

                "btAvatarUri: ${profile?.btAvatarUri} " +
                "btAvatarHash: ${profile?.btAvatarHash}" +

                "fullAvatarUri: ${profile?.fullAvatarUri}; " +

                "mediumAvatarUrl:${profile?.mediumAvatarUrl}; " +

                "fullAvatarUrl: ${profile?.fullAvatarUrl}"
    }

    /**
     * Unlike getShortInfo, this also returns a remote bot's value, so only a local bot yields
     * null.
     */
    fun getUserProfile(): ProxProfile? = when (user) {
        is User.Profile -> user.value
        is User.LocalBot -> null
        is User.RemoteBot -> user.value
    }
}
