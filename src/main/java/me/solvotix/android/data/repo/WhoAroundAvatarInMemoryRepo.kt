/*
 * Passes the avatar list operations of WhoAroundAvatarRepo straight through to
 * WhoAroundAvatarInMemoryStorage.
 */
package me.solvotix.android.data.repo

import me.solvotix.android.data.memory.WhoAroundAvatarInMemoryStorage
import me.solvotix.android.domain.model.AvatarParamsHolder
import me.solvotix.android.domain.repo.WhoAroundAvatarRepo

class WhoAroundAvatarInMemoryRepo(
    private val whoAroundAvatarInMemoryStorage: WhoAroundAvatarInMemoryStorage
) : WhoAroundAvatarRepo {

    override fun clear() {
        whoAroundAvatarInMemoryStorage.clear()
    }

    override fun get(): List<AvatarParamsHolder> {
        return whoAroundAvatarInMemoryStorage.get()
    }

    override fun set(list: List<AvatarParamsHolder>) {
        // A new mutable copy is handed over, so later changes to the caller's list do not reach
        // the storage.
        whoAroundAvatarInMemoryStorage.set(list.toMutableList())
    }

}
