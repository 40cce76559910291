/*
 * Reads the stored SELLETIX address, hands it to AccountInfoInteractor and returns it; this use
 * case never returns an error.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * The SELLETIX twin of GetBtcAddressUseCase: the stored address, also pushed to the interactor.
 */
class GetSelletixAddressUseCase(
    private val walletSettingsRepo: WalletSettingsRepo,
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<Unit, Output<String>>() {

    override suspend fun execute(input: Unit): Output<String> {
        // This is the property form of getSelleTixAddress. No check is made on the value before it
        // is passed on.
        val value = walletSettingsRepo.selleTixAddress
        accountInfoInteractor.setSelleTixAddress(value)
        return Output.Success(value)
    }
}
