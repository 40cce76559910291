/*
 * Reads the currently selected crypto currency code from the wallet currency repo and wraps it
 * unchanged.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.repo.WalletCurrencyRepo
import me.solvotix.android.domain.usecase.UseCase

class GetCurrentCryptoCurrencyUseCase(private val walletCurrencyRepo: WalletCurrencyRepo) :
    UseCase<Unit, GetCurrentCryptoCurrencyUseCase.Output>() {

    override suspend fun execute(input: Unit): Output {
        return Output(walletCurrencyRepo.getCurrentCryptoCurrency())
    }

    /**
     * This nested Output shadows the shared use case Output and has no error variant.
     */
    class Output(val currencyCode: String)
}
