/*
 * Finds the nicknames from a backend list that have no matching handshake stored locally. It
 * compares the given nicknames with the profile nicknames of the handshakes the repository
 * returns, logs all three lists and returns the missing ones.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class GetMissingProxxingsByNicknamesUseCase(
    private val deviceDiscoveryRepo: DeviceDiscoveryRepo
) : UseCase<GetMissingProxxingsByNicknamesUseCase.Input, Output<List<String>>>() {

    data class Input(val proxxingsFromBackend: List<String>)

    override suspend fun execute(input: Input): Output<List<String>> {
        /**
         * Handshakes with no profile or no nickname are dropped, and duplicate nicknames are
         * collapsed through the hash set.
         */
        val proxxingsFromDb = deviceDiscoveryRepo.getHandshakesByNicknames(
            input.proxxingsFromBackend
        ).map {
            it.profile?.nickname
        }.filterNotNull()
            .toHashSet()
            .toList()
        /**
         * This keeps the backend order and any duplicate input nicknames. For example, ["a", "b",
         * "a"] against a stored "b" returns ["a", "a"].
         */
        val result = input.proxxingsFromBackend.filterNot {
            proxxingsFromDb.contains(it)
        }
        Timber.d(
            "nicks from remote: ${input.proxxingsFromBackend.joinToString(",")}; " +
                "from DB: ${proxxingsFromDb.joinToString(",")}; " +
                "missing: ${result.joinToString(",")}"
        )
        /**
         * No error output is produced here, and repository exceptions are not caught.
         */
        return Output.Success(result)
    }
}
