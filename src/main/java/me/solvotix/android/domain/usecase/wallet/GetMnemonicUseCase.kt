/*
 * Reads the stored master seed index, runs GetMasterSeedUseCase with it and keeps only the
 * mnemonic from the seed.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * The mnemonic of the wallet's master seed (the stored masterSeedIndex).
 */
class GetMnemonicUseCase(
    private val walletSettingsRepo: WalletSettingsRepo,
    private val getMasterSeedUseCase: GetMasterSeedUseCase
) : UseCase<Unit, Output<String>>() {

    /**
     * Errors pass through unchanged, so a failed seed read reaches the caller as WalletCoreError.
     */
    override suspend fun execute(input: Unit): Output<String> =
        when (val output = getMasterSeedUseCase.execute(walletSettingsRepo.getMasterSeedIndex())) {
            is Output.Success -> Output.Success(output.result.mnemonic)
            is Output.Error -> Output.Error(output.errors)
        }
}
