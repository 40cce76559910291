/*
 * Koin definition for SelletixRewardsViewModel: distribution storage, the remote lannerex balance
 * use case, remote config and analytics all come from the scope, and the parameters are ignored.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.usecase.RemoteConfigInteractor
import me.solvotix.android.domain.usecase.wallet.GetRemoteLannerexBalanceUseCase
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SelletixRewardsViewModelDefinition : (Scope, DefinitionParameters) -> SelletixRewardsViewModel {

    /**
     * Named arguments tie each dependency to its parameter, so reordering the constructor needs no
     * change here.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SelletixRewardsViewModel =
        SelletixRewardsViewModel(
            distributionMemoryStorage = scope.get<DistributionMemoryStorage>(),
            getRemoteLannerexBalanceUseCase = scope.get<GetRemoteLannerexBalanceUseCase>(),
            remoteConfigInteractor = scope.get<RemoteConfigInteractor>(),
            analytic = scope.get<Analytic>()
        )
}
