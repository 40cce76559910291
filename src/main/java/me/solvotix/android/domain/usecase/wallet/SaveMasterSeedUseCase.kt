/*
 * Saves a master key string through WalletRepo and reports the outcome as an Output.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class SaveMasterSeedUseCase(
    private val walletRepo: WalletRepo,
) : UseCase<SaveMasterSeedUseCase.Input, Output<Unit>>() {

    class Input(val masterKey: String)

    override suspend fun execute(input: Input): Output<Unit> =
        try {
            walletRepo.saveMasterSeed(
                input.masterKey
            )
            Output.Success(Unit)
        } catch (t: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
}
