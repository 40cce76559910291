/*
 * Sets the wallet repository's master seed to a given index for the fixed SELLETIX backend. It
 * runs as a UseCase that takes the index and returns an Output with no payload.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class SetSelleTixMasterSeedUseCase(
    private val walletRepo: WalletRepo,
) : UseCase<Int, Output<Unit>>() {
    override suspend fun execute(index: Int): Output<Unit> {
        return try {
            // The backend is always SELLETIX. Success means only that setMasterSeed returned without
            // throwing.
            val resp = walletRepo.setMasterSeed(
                backend = WalletBackend.SELLETIX,
                masterSeedId = index
            )
            Output.Success(Unit)
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }
}
