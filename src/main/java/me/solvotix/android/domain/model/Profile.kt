/*
 * Holds a user's nickname, username and two avatar URLs of different sizes, all as non-null
 * strings.
 */
package me.solvotix.android.domain.model

import androidx.annotation.Keep

@Keep
data class Profile(
    val nickname: String,
    val username: String,
    val smallAvatarUrl: String,
    val midAvatarUrl: String
) {

    /**
     * Lists all four properties, including both URLs, in declaration order.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("Profile(nickname=")
            .append(nickname)
            .append(", username=")
            .append(username)
            .append(", smallAvatarUrl=")
            .append(smallAvatarUrl)
            .append(", midAvatarUrl=")
            .append(midAvatarUrl)
            .append(')')
            .toString()
    }
}
