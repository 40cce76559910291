/*
 * Fetches the handshakes for a set of nicknames from DeviceDiscoveryRepo and wraps their domain
 * mappings in Output.Success. There is no error branch, so repository exceptions reach the caller.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.data.database.entity.toDomain
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.repo.DeviceDiscoveryRepo

class GetHandshakesByNicknamesUseCase(private val deviceDiscoveryRepo: DeviceDiscoveryRepo) : UseCase<GetHandshakesByNicknamesUseCase.Input, Output<List<BlindHandshake>>>() {

    override suspend fun execute(input: Input): Output<List<BlindHandshake>> {
        // A set holds each nickname once, so the list sent to the repository has no duplicates.
        val handshakes = deviceDiscoveryRepo.getHandshakesByNicknames(input.nicknames.toList())
        return Output.Success(handshakes.map { it.toDomain() })
    }

    data class Input(
            /**
             * The set of lannerex nicknames for which to retrieve the corresponding handshakes
             */
            val nicknames: Set<String>)
}
