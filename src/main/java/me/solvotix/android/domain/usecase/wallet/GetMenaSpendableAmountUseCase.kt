/*
 * Computes how much a MENA wallet account can spend by asking the wallet repository with a
 * per-kilobyte fee; when updateBalance is set, the cached fee estimate under key "3" replaces the
 * caller's fee, and the account balance is stored as amount plus fee.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetMenaSpendableAmountUseCase(
    private val walletRepo: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<GetMenaSpendableAmountUseCase.Input, Output<Long>>() {

    data class Input(val accountId: Int, val feePerKb: Long, val updateBalance: Boolean = false)

    override suspend fun execute(input: Input): Output<Long> = try {
        val backend = WalletBackend.MENA
        val defaultFee = accountInfoInteractor.menaAccountInfoSF.value.estimatedFeeData?.feeForNBlocks?.get("3")
            ?: 0L
        /**
         * With updateBalance the caller's feePerKb is ignored, and a missing estimate means a fee
         * of 0.
         */
        val feeToUse = if (input.updateBalance) defaultFee else input.feePerKb
        val response = walletRepo.getSpendableAmount(backend, input.accountId, feeToUse)
        if (input.updateBalance) {
            // For example, 9,000 spendable plus a 1,000 fee stores a balance of 10,000.
            accountInfoInteractor.setMenaAccountBalance(response.amount + response.fee)
        }
        Output.Success(response.amount)
    } catch (e: Throwable) {
        // Any thrown error from the repository or interactor becomes one WalletCoreError.
        Output.Error(listOf(ProxError.WalletCoreError))
    }
}
