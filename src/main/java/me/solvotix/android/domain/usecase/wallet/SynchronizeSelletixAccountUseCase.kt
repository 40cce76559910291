/*
 * Starts a SELLETIX account sync at the settings index, skipping it while the shared status holder
 * marks a SELLETIX update as running.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class SynchronizeSelletixAccountUseCase(
    private val walletRepo: WalletRepo,
    private val walletStatusHolder: WalletStatusHolder,
    private val walletSettingsRepo: WalletSettingsRepo
) : UseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        // Only an explicit true skips the call, so a null or false flag lets the sync start.
        if (walletStatusHolder.isSelleTixUpdateRunning.value == true) return
        val accountIndex = walletSettingsRepo.getSELLETIXAccountIndex()
        try {
            walletRepo.synchronizeAccount(WalletBackend.SELLETIX, accountIndex)
            // The running flag is set only after synchronizeAccount returns without throwing; a
            // thrown error is logged and leaves the flag as it was.
            walletStatusHolder.isSelleTixUpdateRunning.value = true
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
