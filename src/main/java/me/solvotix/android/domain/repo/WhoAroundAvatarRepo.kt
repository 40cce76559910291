package me.solvotix.android.domain.repo

import me.solvotix.android.domain.model.AvatarParamsHolder

/**
 * Avatar positions of the who's-around screen, kept while the app runs.
 */
interface WhoAroundAvatarRepo {
    fun clear()

    fun get(): List<AvatarParamsHolder>

    fun set(list: List<AvatarParamsHolder>)
}
