/*
 * Asks the wallet repo how much an account can spend in SELLETIX at a fee rate, returning that
 * amount, or WalletCoreError if anything throws. With updateBalance set, the stored estimated fee
 * replaces the caller's rate, and amount plus fee is saved as the balance.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetSelleTixSpendableAmountUseCase(private val walletRepo: WalletRepo,
                                     private val accountInfoInteractor: AccountInfoInteractor)
    : UseCase<GetSelleTixSpendableAmountUseCase.Input, Output<Long>>() {

    data class Input(val accountId: Int,
                     val feePerKb: Long,
                     val updateBalance: Boolean = false)

    override suspend fun execute(params: Input): Output<Long> {
        try {
            val fee = accountInfoInteractor.selleTixAccountInfoSF.value?.estimatedFeeData?.feeForNBlocks?.get("3")
                    ?: 0L
            // For example, feePerKb 1000 with a stored fee of 400 passes 400 when updateBalance is
            // true and 1000 otherwise, and a missing stored fee passes 0.
            val newFee = if (!params.updateBalance) params.feePerKb else fee
            val result = walletRepo.getSpendableAmount(WalletBackend.SELLETIX,
                    params.accountId,
                    newFee)

                    if (params.updateBalance) {
                        accountInfoInteractor.setSelleTixAccountBalance(result.amount + result.fee)
                    }
                    return Output.Success(result.amount)
        } catch (ex: Throwable) {
            return Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
