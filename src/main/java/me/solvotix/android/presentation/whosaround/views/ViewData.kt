/*
 * Pairs a user with placement bookkeeping. Equality and hash use nickname, user version and
 * shuffledCount, ignoring avatarViewIndex.
 */
package me.solvotix.android.presentation.whosaround.views

import me.solvotix.android.domain.model.User

data class ViewData(
        val user: User,
        var shuffledCount: Int = 0,
        var avatarViewIndex: Int = -1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ViewData) return false

        if (user.nickName != other.user.nickName)
            return false

        if (user.version != other.user.version)
            return false

        return shuffledCount == other.shuffledCount
    }

    override fun hashCode(): Int {
        var result = user.nickName.hashCode()
        result = 31 * result + user.version.toInt()
        // shuffledCount is a mutable var that feeds the hash, so changing it while the entry is a
        // set element or map key moves its hash.
        result = 31 * result + shuffledCount
        return result
    }
}
