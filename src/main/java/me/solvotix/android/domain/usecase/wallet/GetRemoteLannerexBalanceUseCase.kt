/*
 * Fetches the proxxings balance from CoinDistributionRepo and copies the proxxings made and the
 * total needed into LannerexBalanceData, in that order.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.repo.CoinDistributionRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * The distribution balance from the backend: proxxings made and the count needed.
 */
class GetRemoteLannerexBalanceUseCase(
    private val coinDistributionRepo: CoinDistributionRepo
) : UseCase<Unit, Output<LannerexBalanceData>>() {

    /**
     * Errors are passed on exactly as they came, with no caching and no retry.
     */
    override suspend fun execute(input: Unit): Output<LannerexBalanceData> =
        when (val output = coinDistributionRepo.getProxxingsBalance()) {
            is Output.Success -> Output.Success(LannerexBalanceData(output.result.proxxings, output.result.totalProxxingsNeed))
            is Output.Error -> Output.Error(output.errors)
        }
}
