/*
 * Asks the wallet core for a new mnemonic phrase and returns it wrapped in Output, turning any
 * thrown error into a WalletCoreError.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GenerateMnemonicUseCase(
    private val walletRepo: WalletRepo,
    private val walletSettingsRepo: WalletSettingsRepo
) : UseCase<Unit, Output<String>>() {

    override suspend fun execute(params: Unit): Output<String> = try {
        // Nothing is saved here: the phrase only goes back to the caller, in the form that
        // GenerateMasterSeedUseCase takes as its mnemonic input.
        val mnemonic = walletRepo.generateMnemonic().mnemonic
        Output.Success(mnemonic)
    } catch (e: Throwable) {
        Output.Error(listOf(ProxError.WalletCoreError))
    }
}
