/*
 * Stores the given avatar parameter holders by passing the input list straight to the who-around
 * avatar repository, synchronously, with no result.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.model.AvatarParamsHolder
import me.solvotix.android.domain.repo.WhoAroundAvatarRepo

class SetWhoAroundAvatarUseCase(private val whoAroundAvatarRepo: WhoAroundAvatarRepo) :
    SyncUseCase<SetWhoAroundAvatarUseCase.Input, Unit>() {

    class Input(
        val list: List<AvatarParamsHolder>,
    )

    override fun execute(input: Input) {
        whoAroundAvatarRepo.set(input.list)
    }
}
