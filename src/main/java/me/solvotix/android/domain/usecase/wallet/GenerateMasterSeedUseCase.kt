/*
 * Creates a master seed in the wallet core from a mnemonic and a label, saves the returned seed id
 * in wallet settings, and returns that id. Any failure becomes a WalletCoreError instead of being
 * thrown.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class GenerateMasterSeedUseCase(
    private val walletRepo: WalletRepo,
    private val walletSettingsRepo: WalletSettingsRepo
) : UseCase<GenerateMasterSeedUseCase.Input, Output<Int>>() {

    override suspend fun execute(params: Input): Output<Int> = try {
        val response = walletRepo.generateMasterSeed(params.mnemonic, params.label)
        val id = response.id
        Timber.d("Gotcha2 index: $id response: $response")
        // Settings are written only after the core call has returned, so a failed generation
        // leaves the previously stored index unchanged.
        walletSettingsRepo.masterSeedIndex = id
        Output.Success(id)
    } catch (e: Throwable) {
        e.printStackTrace()
        Output.Error(listOf(ProxError.WalletCoreError))
    }

    data class Input(
        val mnemonic: String,
        val label: String
    )
}
