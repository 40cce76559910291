/*
 * Hands a fee-calculated transaction to WalletRepo for sending on the given backend and account.
 * Success becomes Output.Success and any throw becomes a WalletCoreError.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.CalculateTransactionFeeResponse
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class SendPreparedUseCase(
    private val walletRepo: WalletRepo,
) : UseCase<SendPreparedUseCase.Input, Output<Unit>>() {

    /**
     * rawTxObject is the CalculateTransactionFeeResponse from an earlier fee calculation, passed
     * on unchanged together with backend and accountId.
     */
    class Input(
        val backend: WalletBackend,
        val accountId: Int,
        val rawTxObject: CalculateTransactionFeeResponse,
    )

    override suspend fun execute(input: Input): Output<Unit> =
        try {
            walletRepo.sendFundsPrepared(
                input.backend,
                input.accountId,
                input.rawTxObject,
                false
            )
            Output.Success(Unit)
        } catch (t: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
}
