/*
 * Synchronously reads the avatar parameter holders from the repository and wraps them in an
 * Output; it takes no input.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.model.AvatarParamsHolder
import me.solvotix.android.domain.repo.WhoAroundAvatarRepo

class GetWhoAroundAvatarUseCase(
        private val whoAroundAvatarRepo: WhoAroundAvatarRepo
) : SyncUseCase<Unit, GetWhoAroundAvatarUseCase.Output>() {

    override fun execute(input: Unit): Output {
        return Output(whoAroundAvatarRepo.get())
    }

    /**
     * Holds the repository's list as returned.
     */
    class Output(val list: List<AvatarParamsHolder>)
}
