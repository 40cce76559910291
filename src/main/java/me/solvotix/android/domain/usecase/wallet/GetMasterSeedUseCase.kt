/*
 * Reads one master seed from the wallet core by id and copies its id, mnemonic and passphrase into
 * the domain MasterSeed.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.MasterSeed
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * The master seed with the given id: its mnemonic and passphrase.
 */
class GetMasterSeedUseCase(
    private val walletRepo: WalletRepo
) : UseCase<Int, Output<MasterSeed>>() {

    override suspend fun execute(input: Int): Output<MasterSeed> = try {
        val response = walletRepo.getMasterSeed(input)
        Output.Success(MasterSeed(response.id, response.mnemonic, response.passphrase))
    } catch (e: Throwable) {
        // Every failure becomes the same single WalletCoreError, so callers cannot tell an unknown
        // id from any other error.
        Output.Error(listOf(ProxError.WalletCoreError))
    }
}
