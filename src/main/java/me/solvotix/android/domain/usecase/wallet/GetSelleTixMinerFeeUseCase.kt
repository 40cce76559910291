/*
 * Asks the wallet repo for the SELLETIX miner fee of one account and passes its per-block-count
 * fee table to the interactor as estimated fee data. Any failure is caught, so nothing is stored
 * and no exception leaves execute.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.EstimatedFeeData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetSelleTixMinerFeeUseCase(private val walletRepo: WalletRepo,
                              private val accountInfoInteractor: AccountInfoInteractor)
    : UseCase<GetSelleTixMinerFeeUseCase.Input, Unit>() {

    data class Input(val accountId: Int)

    override suspend fun execute(params: Input) {
        try {
            // If this call throws, control jumps to the catch and the interactor's stored fee
            // stays as it was.
            val result = walletRepo.getMinerFee(WalletBackend.SELLETIX, params.accountId)

            EstimatedFeeData(result.feeForNBlocks)
                    .run {
                        accountInfoInteractor.setSelleTixEstimatedFee(this)
                        Output.Success(Unit)
                    }
        } catch (ex: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
