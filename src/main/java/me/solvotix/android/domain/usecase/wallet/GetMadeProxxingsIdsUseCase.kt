/*
 * Asks the device-discovery repository for unique handshake ids, given the backend's proxxings,
 * and returns them wrapped in Success. A throw from the repository is not caught here.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.repo.DeviceDiscoveryRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetMadeProxxingsIdsUseCase(
    private val deviceDiscoveryRepo: DeviceDiscoveryRepo
) : UseCase<GetMadeProxxingsIdsUseCase.Input, Output<List<Long>>>() {

    override suspend fun execute(input: Input): Output<List<Long>> {
        val uniqueHandshakesIds = deviceDiscoveryRepo.getUniqueHandshakesIds(input.proxxingsFromBackend)
        return Output.Success(uniqueHandshakesIds)
    }

    /**
     * The backend proxxings here are Strings, unlike the Long list in the count use case, while
     * the returned ids are Longs.
     */
    data class Input(
        val proxxingsFromBackend: List<String>
    )

}
