/*
 * Assembles an UpdateLocationAndUploadDistributionUseCase from a CoinDistributionRepo plus three
 * use cases: one for unsent distribution data, one that marks data as sent and one for the device
 * id. The result type sits in the presentation package but is built here in the same way as the
 * domain use cases.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.usecase.GetDeviceIdUseCase
import me.solvotix.android.domain.usecase.wallet.GetUnsentDistributionDataUseCase
import me.solvotix.android.domain.usecase.wallet.MarkDistributionDataAsSentUseCase
import me.solvotix.android.presentation.messaging.base.UpdateLocationAndUploadDistributionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UpdateLocationDistributionUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        // The repo is resolved before the use cases
        val coinDistributionRepo = scope.get<CoinDistributionRepo>(null, null)
        // The remaining lookups run in argument order (unsent data, then mark-sent, then device
        // id), and the local repo is slotted between them by name.
        return UpdateLocationAndUploadDistributionUseCase(
                unsentDistributionDataUseCase = scope.get<GetUnsentDistributionDataUseCase>(null, null),
                coinDistributionRepo = coinDistributionRepo,
                markSentUseCase = scope.get<MarkDistributionDataAsSentUseCase>(null, null),
                deviceIdUseCase = scope.get<GetDeviceIdUseCase>(null, null))
    }

    companion object {
        val instance: UpdateLocationDistributionUseCaseFactory = UpdateLocationDistributionUseCaseFactory()
    }
}
