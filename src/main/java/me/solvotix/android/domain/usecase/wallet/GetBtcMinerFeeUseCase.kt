/*
 * Loads the miner fee estimate for one wallet account from the wallet core and stores it on the
 * account interactor, using the testnet backend when the debug provider reports testnet.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.EstimatedFeeResponse
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.EstimatedFeeData
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetBtcMinerFeeUseCase(
    private val appDebugInfoProvider: AppDebugInfoProvider,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val walletRepo: WalletRepo
) : UseCase<GetBtcMinerFeeUseCase.Input, Unit>() {

    override suspend fun execute(input: Input) {
        try {
            val backend = if (appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC
            // The response is cast to EstimatedFeeResponse; a mismatched type throws
            // ClassCastException, which is caught below like any wallet failure and leaves the
            // stored fee unchanged.
            val result = walletRepo.getMinerFee(backend, input.accountId) as EstimatedFeeResponse
            val takenData = EstimatedFeeData(result.feeForNBlocks)

            accountInfoInteractor.setBtcEstimatedFee(takenData)
            Output.Success(Unit)
        }catch (exception: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
    /**
     * Input carries only the wallet-core account id.
     */
    data class Input(val accountId: Int)
}
