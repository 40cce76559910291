/*
 * Fetches the most recent handshake stored for a nickname in the device discovery repository and
 * returns it as the domain BlindHandshake model.
 */
package me.solvotix.android.domain.usecase.messaging.usecase

import me.solvotix.android.data.database.entity.toDomain
import me.solvotix.android.domain.model.BlindHandshake
import me.solvotix.android.domain.repo.DeviceDiscoveryDataRepo
import me.solvotix.android.domain.usecase.UseCase

class GetLastSolvotixUseCase(
    private val deviceDiscoveryDataRepo: DeviceDiscoveryDataRepo
) : UseCase<GetLastSolvotixUseCase.Input, GetLastSolvotixUseCase.Output>() {

    class Input(val nickname: String)

    sealed class Output {
        class Success(val blindHandshake: BlindHandshake) : Output()
        object Failed : Output()
    }

    override suspend fun execute(input: GetLastSolvotixUseCase.Input): GetLastSolvotixUseCase.Output {
        val latestHandshakeView = deviceDiscoveryDataRepo.getLatestHandshake(input.nickname)

        return if (latestHandshakeView != null) {
            Output.Success(latestHandshakeView.toDomain())
        } else {
            Output.Failed
        }
    }

}
