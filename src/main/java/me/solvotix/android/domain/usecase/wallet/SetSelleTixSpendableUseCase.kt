/*
 * Passes a spendable amount to the account info interactor, wrapped in an Input so the UseCase
 * base class gets one typed argument.
 */
package me.solvotix.android.domain.usecase.wallet

import java.math.BigDecimal
import me.solvotix.android.domain.usecase.UseCase

class SetSelleTixSpendableUseCase(
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<SetSelleTixSpendableUseCase.Input, Unit>() {

    data class Input(
        val spendable: BigDecimal
    )

    override suspend fun execute(input: Input) {
        accountInfoInteractor.setSelleTixSpendableAmount(input.spendable)
    }
}
