/*
 * Fetches the MENA miner fee estimate for one account and stores it on AccountInfoInteractor as
 * EstimatedFeeData. Because execute returns Unit, callers read the fee from the interactor
 * afterwards.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.EstimatedFeeData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetMenaMinerFeeUseCase(
        val walletRepo: WalletRepo,
        val accountInfoInteractor: AccountInfoInteractor
) : UseCase<GetMenaMinerFeeUseCase.Input, Unit>() {

    override suspend fun execute(param: Input): Unit {
        try {
            // Any Throwable is caught and not rethrown, so a failed fetch leaves the previously
            // stored fee in place.
            val feeInfo = walletRepo.getMinerFee(WalletBackend.MENA, param.accountId)
            val fees = EstimatedFeeData(feeInfo.feeForNBlocks)
            accountInfoInteractor.setMenaEstimatedFee(fees)
            Output.Success(Unit)
        } catch (e: Throwable) {

            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }

    /**
     * The account ID is passed to getMinerFee unchanged.
     */
    data class Input(val accountId : Int)
}
