/*
 * Asks the wallet repo for the active master seed of the given backend and keeps only its id in an
 * ActiveMasterSeed.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.ActiveMasterSeed
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetActiveMasterSeedUseCase(
    private val walletRepo: WalletRepo
) : UseCase<GetActiveMasterSeedUseCase.Input, Output<ActiveMasterSeed>>() {

    override suspend fun execute(input: GetActiveMasterSeedUseCase.Input): Output<ActiveMasterSeed> {
        return try {
            val getActiveMasterSeedResponse =
                walletRepo.getActiveMasterSeed(input.walletBackend)

            val activeMasterSeed = ActiveMasterSeed(
                id = getActiveMasterSeedResponse.id
            )

            Output.Success(activeMasterSeed)

        } catch (t: Throwable) {
            // Any throwable, whether from the repo call or the mapping, is replaced by a single
            // WalletCoreError, so callers never see the original cause.
            Output.Error(
                listOf(ProxError.WalletCoreError)
            )
        }
    }

    data class Input(
        val walletBackend: WalletBackend
    )
}
