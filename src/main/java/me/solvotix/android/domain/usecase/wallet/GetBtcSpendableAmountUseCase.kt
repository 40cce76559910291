/*
 * Asks the wallet core how much of an account's BTC can be spent at a given fee rate and returns
 * that amount. In balance mode it passes a zero fee and stores amount plus fee on the interactor
 * as the account balance. Any throwable, including a failed response cast, becomes a
 * WalletCoreError result.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.GetSpendableAmountResponse
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetBtcSpendableAmountUseCase(
    private val walletRepo: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<GetBtcSpendableAmountUseCase.Input, Output<Long>>() {

    override suspend fun execute(input: Input): Output<Long> {
        return try {
            val backend = if (appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC
            val feePerKb = accountInfoInteractor.btcAccountInfoSF
                .value
                ?.estimatedFeeData
                ?.feeForNBlocks
                ?.get("3")
                ?.toLong()


            // Balance mode passes 0 instead of the caller's fee rate.
            val fee = if (input.updateBalance) 0L else input.feePerKb

            val result = walletRepo.getSpendableAmount(backend, input.accountId, fee) as GetSpendableAmountResponse

            if (input.updateBalance) {
                // For example, an amount of 90000 and a fee of 1000 store a balance of 91000.
                val calculatedBalance = result.amount + result.fee
                accountInfoInteractor.setBtcAccountBalance(calculatedBalance)
            }

            Output.Success(result.amount)
        } catch (exception: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }

    /**
     * updateBalance defaults to false, so callers get plain spendable-amount mode unless they ask
     * otherwise.
     */
    data class Input(
        val accountId: Int,
        val feePerKb: Long,
        val updateBalance: Boolean = false
    )
}
