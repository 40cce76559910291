/*
 * Returns the BTC balance currently held by WalletBalanceRepo, wrapped in a nested Output class
 * that shadows the shared usecase Output and has no error case.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.repo.WalletBalanceRepo
import me.solvotix.android.domain.usecase.UseCase

class GetBtcBalanceUseCase(
    val walletBalanceRepo: WalletBalanceRepo
) : UseCase<Unit, GetBtcBalanceUseCase.Output>() {

    override suspend fun execute(input: Unit): Output = Output(
        balance = walletBalanceRepo.btcBalance
    )

    class Output(
        val balance: Double
    )

}
