/*
 * Synchronously clears the who-around avatar store by delegating to WhoAroundAvatarRepo.clear.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.repo.WhoAroundAvatarRepo

class ClearAvatarStorageUseCase(val whoAroundAvatarRepo: WhoAroundAvatarRepo) : SyncUseCase<Unit, Unit> (){
    override fun execute(input: Unit) {
        whoAroundAvatarRepo.clear()
    }

}
