/*
 * Passes a BTC spendable amount to AccountInfoInteractor, with no checks, result or error
 * wrapping.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.usecase.UseCase
import java.math.BigDecimal

class SetBtcSpendableUseCase(
    private val accountInfoInteractor: AccountInfoInteractor,
) : UseCase<SetBtcSpendableUseCase.Input, Unit>() {

    override suspend fun execute(input: Input) {
        accountInfoInteractor.setBtcSpendableAmount(input.spendable)
    }

    data class Input(val spendable: BigDecimal)
}
