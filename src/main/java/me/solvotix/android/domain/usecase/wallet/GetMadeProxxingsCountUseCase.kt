/*
 * Asks the device-discovery repository for the count of unique handshakes between start and end,
 * given the backend's proxxing ids, and returns it as Success. Nothing here catches a failure, so
 * a throw from the repository propagates.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetMadeProxxingsCountUseCase(
    private val deviceDiscoveryRepo: DeviceDiscoveryRepo
) : UseCase<GetMadeProxxingsCountUseCase.Input, Output<Int>>() {

    override suspend fun execute(input: Input): Output<Int> {
        val count = deviceDiscoveryRepo.getUniqueHandshakesCount(
            input.start,
            input.end,
            input.proxxingsFromBackend
        )
        return Output.Success(count)
    }

    /**
     * Values are handed to the repository unchanged.
     */
    data class Input(
        val start: Long,
        val end: Long,
        val proxxingsFromBackend: List<Long>
    )

}
