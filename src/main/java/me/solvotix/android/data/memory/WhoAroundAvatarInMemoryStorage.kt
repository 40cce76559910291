/*
 * Holds one list of AvatarParamsHolder in memory. get returns that same list object and set keeps
 * the caller's list, so changes made elsewhere show up here.
 */
package me.solvotix.android.data.memory

import me.solvotix.android.domain.model.AvatarParamsHolder

class WhoAroundAvatarInMemoryStorage {

    private var avatarParams = mutableListOf<AvatarParamsHolder>()

    /**
     * Empties the list in place, which also empties any reference earlier returned by get.
     */
    fun clear() {
        this.avatarParams.clear()
    }

    fun get(): MutableList<AvatarParamsHolder> = avatarParams

    fun isEmpty() = avatarParams.isEmpty()

    fun set(list: MutableList<AvatarParamsHolder>) {
        avatarParams = list
    }
}
