/*
 * Sets the wallet repository's master seed index for a backend the caller chooses, and reports the
 * outcome as an Output.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output

class SetMasterSeedUseCase(
    private val walletRepo: WalletRepo,
) {

    /**
     * Like SetSelleTixMasterSeedUseCase, but the caller chooses the backend.
     */
    suspend fun execute(index: Int, backend: WalletBackend): Output<Unit> {
        return try {
            walletRepo.setMasterSeed(backend, index)
            Output.Success(Unit)
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }

}
