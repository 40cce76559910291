/*
 * Reads the currently selected fiat currency from the wallet currency repo and wraps it unchanged
 * for callers.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.repo.WalletCurrencyRepo
import me.solvotix.android.domain.usecase.UseCase

class GetCurrentFiatCurrencyUseCase(val walletCurrencyRepo: WalletCurrencyRepo) :
    UseCase<Unit, GetCurrentFiatCurrencyUseCase.Output>() {

    override suspend fun execute(input: Unit): Output {
        return Output(walletCurrencyRepo.getCurrentFiatCurrency())
    }

    /**
     * This nested Output shadows the shared use case Output and carries only the currency enum.
     */
    class Output(val currency: CurrencyEnum)
}
