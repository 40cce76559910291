/*
 * Reads the stored BTC address from wallet settings, passes it to the AccountInfoInteractor and
 * returns it as Success; with no try/catch, a repo exception reaches the caller.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class GetBtcAddressUseCase(
    private val walletSettingsRepo: WalletSettingsRepo,
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<Unit, Output<String>>() {

    override suspend fun execute(input: Unit): Output<String> {
        Timber.d("Gotcha 0")
        val value = walletSettingsRepo.getBTCAddress()
        accountInfoInteractor.setBtcAddress(value)
        return Output.Success(value)
    }
}
